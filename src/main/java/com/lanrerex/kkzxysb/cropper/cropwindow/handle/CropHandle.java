package com.lanrerex.kkzxysb.cropper.cropwindow.handle;

/**
 * The part of the crop window a touch holds, with the edges that dragging it moves; CENTER moves
 * the whole window.
 */
public enum CropHandle {
    TOP_LEFT(true, true, false, false),
    TOP_RIGHT(false, true, true, false),
    BOTTOM_LEFT(true, false, false, true),
    BOTTOM_RIGHT(false, false, true, true),
    LEFT(true, false, false, false),
    TOP(false, true, false, false),
    RIGHT(false, false, true, false),
    BOTTOM(false, false, false, true),
    CENTER(false, false, false, false);

    public final boolean left, top, right, bottom;

    CropHandle(boolean left, boolean top, boolean right, boolean bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
