package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.doctor.chat.PhraseActionListener;

import java.io.Serializable;

/**
 * Adapter row actions. Selecting a row opens the editor the same way a list tap in mode 1 does.
 */
class PhraseAdapterCallback implements PhraseActionListener {
    final DoctorVersionTextImagePhraseActivity activity;
	PhraseAdapterCallback(DoctorVersionTextImagePhraseActivity paramDoctorVersionTextImagePhraseActivity)
	{
	  this.activity = paramDoctorVersionTextImagePhraseActivity;
	}
	
	@Override
	public void onPhraseSelected(int paramInt)
	{
      Intent localIntent = new Intent(activity, DoctorVersionAddPhraseActivity.class);
      localIntent.putExtra("PHRASE_OPER_CODE", 1);
      localIntent.putExtra("PHRASE_DATA", (Serializable)activity.adapter.getPhrases().get(paramInt));
      activity.startActivity(localIntent);
      activity.editIndex = paramInt;
	}

	@Override
	public void onPhraseDeleted(int paramInt) {
		// Deletion looks in activity.phrases rather than the adapter data, so both lists must keep
		// the same order.
		activity.deletePhrase(activity.phrases.get(paramInt));
	}
}
