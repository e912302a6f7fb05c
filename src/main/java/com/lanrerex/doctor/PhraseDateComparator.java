/*
 * Sorts phrases by creation time, oldest first, and places null entries after all non-null ones;
 * the raw Comparator casts each argument to Phrase.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.model.Phrase;

import java.util.Comparator;

class PhraseDateComparator implements Comparator {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseDateComparator(DoctorVersionTextImagePhraseActivity activity)
	{
	  this.activity = activity;
	}
	
	public int compareByCreateTime(Phrase first, Phrase second) {
		int i = 0;
		if (first == second)
			return i;

		// For example, a null first argument against a phrase gives 1, so the null sorts later;
		// the same reference twice, or two nulls, gives 0.
		if ((first == null) && (second != null)) {
			i = 1;
		}
		else if ((first != null) && (second == null)) {
			i = -1;
		}
		else {
			if ((first == null) && (second == null))
				return i;

			if (first.getCreateTime() > second.getCreateTime())
				i = 1;
			else if (first.getCreateTime() < second.getCreateTime())
				i = -1;
		}
		return i;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByCreateTime((Phrase) lhs, (Phrase) rhs);
	}
}
