package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.model.Phrase;

import java.util.Comparator;

/**
 * Orders phrases by ascending create time, with null entries placed after all non-null ones.
 */
class PhraseDateComparator implements Comparator {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseDateComparator(DoctorVersionTextImagePhraseActivity paramDoctorVersionTextImagePhraseActivity)
	{
	  this.activity = paramDoctorVersionTextImagePhraseActivity;
	}
	
	public int compareByCreateTime(Phrase paramPhrase1, Phrase paramPhrase2) {
		int i = 0;
		if (paramPhrase1 == paramPhrase2)
			return i;

		if ((paramPhrase1 == null) && (paramPhrase2 != null)) {
			i = 1;
		}
		else if ((paramPhrase1 != null) && (paramPhrase2 == null)) {
			i = -1;
		}
		else {
			if ((paramPhrase1 == null) && (paramPhrase2 == null))
				return i;

			// Equal times return 0, so the order of ties depends on the sort.
			if (paramPhrase1.getCreateTime() > paramPhrase2.getCreateTime())
				i = 1;
			else if (paramPhrase1.getCreateTime() < paramPhrase2.getCreateTime())
				i = -1;
		}
		return i;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// This is a raw Comparator, so any element that is not a Phrase throws ClassCastException.
		return compareByCreateTime((Phrase) lhs, (Phrase) rhs);
	}
}
