/*
 * Runs when the positive button of the delete dialog is pressed. It reads the FZBH of the service
 * time at the long-pressed position and asks the list activity to delete it by FZBH and position.
 */
package com.lanrerex.doctor;

import android.content.DialogInterface;

class DeleteConfirmClick implements DialogInterface.OnClickListener {
    private final int position;
    final ServiceTimeDeleteClick owner;

    DeleteConfirmClick(ServiceTimeDeleteClick owner, int position) {
        this.owner=owner;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches do the same lookup, since at position 0 index 0 equals position, so the
        // result is the same either way.
        if (position == 0) {
            int fzbh = owner.owner.serviceTimeList.get(0).getFZBH();
            owner.owner.deleteItem(fzbh, position);
        } else {
            int fzbh = owner.owner.serviceTimeList.get(position).getFZBH();
            owner.owner.deleteItem(fzbh, position);
        }
    }
}
