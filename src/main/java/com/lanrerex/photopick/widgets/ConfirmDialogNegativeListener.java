/*
 * Cancel-button handler for a ConfirmDialog: it dismisses that dialog, then calls its negative
 * listener with a "which" value of 1.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class ConfirmDialogNegativeListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	ConfirmDialogNegativeListener(ConfirmDialog confirmDialog) {
		dialog = confirmDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.dialog != null){
			dialog.dialog.dismiss();
		}
		if (dialog.negativeListener != null){
			dialog.negativeListener.onClick(dialog.dialog, 1);
		}
		
	}

}
