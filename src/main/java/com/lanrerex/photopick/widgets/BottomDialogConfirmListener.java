/*
 * Confirm-button handler for BottomDialog: it dismisses the dialog, then calls the owner's click
 * listener with a "which" value of 0.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class BottomDialogConfirmListener implements View.OnClickListener {

	final BottomDialog owner;

	BottomDialogConfirmListener(BottomDialog bottomDialog) {
		owner = bottomDialog;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog != null){
			owner.dialog.dismiss();
		}
		if (owner.clickListener != null){
			owner.clickListener.onClick(owner.dialog, 0);
		}
		
	}

}
