/*
 * Runs when a deletion is confirmed: reads the FZBH of the item at the stored position and asks
 * the activity to delete it by FZBH and position.
 */
package com.lanrerex.doctor;

import android.content.DialogInterface;

class ServiceTimeDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ServiceTimeDeleteClickListener owner;
    private final int position;

    ServiceTimeDeleteConfirmListener(ServiceTimeDeleteClickListener serviceTimeDeleteClickListener, int i1) {
        owner = serviceTimeDeleteClickListener;
        position = i1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position 0 and every other position take the same steps. The position must be a valid
        // index into serviceTimeItems, or get throws.
        if (position == 0) {
            int FZBH = owner.activity.serviceTimeItems.get(0).getFZBH();
            owner.activity.deleteItem(FZBH, position);
        } else {
            int FZBH = owner.activity.serviceTimeItems.get(position).getFZBH();
            owner.activity.deleteItem(FZBH, position);
        }

    }
}
