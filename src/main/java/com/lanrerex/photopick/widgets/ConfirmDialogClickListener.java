/*
 * Dismisses the ConfirmDialog's underlying dialog when one exists, then calls its positive
 * listener, if set, with that dialog and a which value of 0.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
        }
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onClick(dialog.dialog, 0);
        }
    }
}
