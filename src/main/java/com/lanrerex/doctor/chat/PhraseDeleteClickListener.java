/*
 * Handles a delete tap on a phrase menu. It reports the tagged row position to the adapter's
 * listener, then stops the row's swipe scroll.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

import com.lanrerex.doctor.R;
import com.lanrerex.photopick.widgets.SwipeMenuLayout;

class PhraseDeleteClickListener implements View.OnClickListener {

	final PhraseAdapter adapter;
	
	PhraseDeleteClickListener(PhraseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPhraseDeleted((Integer) v
				.getTag(R.id.tag));
		final SwipeMenuLayout mLayout = ((SwipeMenuLayout) v
				.getTag(R.id.target));
		mLayout.abortScroll();
	}

}
