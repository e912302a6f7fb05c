/*
 * Routes a tap on a phrase row by the activity's operCode. Code 1 opens the phrase in
 * DoctorVersionAddPhraseActivity for editing and records editIndex. Code 2 posts the chosen phrase
 * and the code as an EventPhrase on the default EventBus and closes the activity; any other code
 * ignores the tap.
 */
package com.lanrerex.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrerex.kkzxysb.model.event.EventPhrase;

import java.io.Serializable;

import de.greenrobot.event.EventBus;

class PhraseItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorVersionTextImagePhraseActivity activity;

	PhraseItemClickListener(DoctorVersionTextImagePhraseActivity phraseActivity) {
        this.activity = phraseActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (activity.operCode) {
		case 1:
			Intent intent = new Intent(activity, DoctorVersionAddPhraseActivity.class);
			intent.putExtra("PHRASE_OPER_CODE", 1);
			intent.putExtra("PHRASE_DATA", (Serializable) activity.adapter.getPhrases().get(position));
			activity.startActivity(intent);
			activity.editIndex = position;
			break;

		case 2:
			EventBus.getDefault().post(new EventPhrase(activity.adapter.getPhrases().get(position), activity.operCode));
			activity.finish();
			break;
		}
	}
}
