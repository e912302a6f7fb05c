/*
 * Click handler that cancels the dialog it is attached to, whichever button was pressed, and holds
 * the report list fragment that created it.
 */
package com.lanrerex.kkzxysb.consult;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
	final ReportListFragment owner;

	CancelClickListener(ReportListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
