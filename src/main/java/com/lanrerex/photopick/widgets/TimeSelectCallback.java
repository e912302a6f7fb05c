package com.lanrerex.photopick.widgets;

/**
 * Listener to be called while time is selected.
 */
public interface TimeSelectCallback {
    /**
     * timeString is zero-padded "HH:mm"; timeMillis may be 0.
     */
    public void onTimeSelected(String timeString, long timeMillis);
}
