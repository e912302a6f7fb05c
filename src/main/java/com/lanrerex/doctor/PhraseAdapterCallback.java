/*
 * Handles row actions raised by the phrase adapter. Selecting a row opens
 * DoctorVersionAddPhraseActivity in edit mode (PHRASE_OPER_CODE 1) with that phrase and stores its
 * position in editIndex; deleting a row passes the phrase to the activity's deletePhrase.
 */
package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.doctor.chat.PhraseActionListener;

import java.io.Serializable;

class PhraseAdapterCallback implements PhraseActionListener {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseAdapterCallback(DoctorVersionTextImagePhraseActivity activity)
	{
	  this.activity = activity;
	}
	
	@Override
	public void onPhraseSelected(int position)
	{
      Intent intent = new Intent(activity, DoctorVersionAddPhraseActivity.class);
      intent.putExtra("PHRASE_OPER_CODE", 1);
      intent.putExtra("PHRASE_DATA", (Serializable)activity.adapter.getPhrases().get(position));
      activity.startActivity(intent);
      activity.editIndex = position;
	}

	@Override
	public void onPhraseDeleted(int position) {
		// Delete looks the phrase up in activity.phrases while select uses the adapter's list, so
		// both lists must hold the same phrases at the same positions.
		activity.deletePhrase(activity.phrases.get(position));
	}
}
