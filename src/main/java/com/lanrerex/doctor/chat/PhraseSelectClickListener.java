/*
 * Handles a select tap on a phrase menu. It passes the tagged row position to the adapter's
 * listener, then stops the swipe scroll of the tagged row.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.widgets.SwipeMenuLayout;

class PhraseSelectClickListener implements View.OnClickListener {

	final PhraseAdapter adapter;
	
	PhraseSelectClickListener(PhraseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPhraseSelected((Integer) v
				.getTag(R.id.tag));
		final SwipeMenuLayout mLayout = ((SwipeMenuLayout) v
				.getTag(R.id.target));
		mLayout.abortScroll();
	}

}
