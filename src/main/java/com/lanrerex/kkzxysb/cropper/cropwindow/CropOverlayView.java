/*
 * Draws a crop rectangle over an image and lets touches resize or move it. setBitmapRect sets the
 * image bounds and resets the window; onTouchEvent picks the held part on ACTION_DOWN through
 * CropHitHelper and records the finger's offset from it, then each ACTION_MOVE passes the shifted
 * point to moveHandle, which moves the window or its edges, clamped to bitmapRect. pressedHandle
 * is the shared state: it is non-null while a drag is under way, and it also decides whether
 * guidelines in mode 1 are drawn. onDraw paints the optional thirds grid, the frame and
 * inward-pointing corner marks.
 */
package com.lanrerex.kkzxysb.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.lanrerex.kkzxysb.cropper.cropwindow.handle.CropHandle;
import com.lanrerex.kkzxysb.cropper.helper.CropHitHelper;
import com.lanrerex.kkzxysb.cropper.helper.CropPaintFactory;

/**
 * The crop window drawn over the shown image. Its corners and edges resize it and its inside moves
 * it, always within the image's rectangle.
 */
public class CropOverlayView extends View {

    private final Paint framePaint, guidePaint, handlePaint;
    /**
     * Serves three roles: the hit-test radius, the length of each corner mark, and half the
     * smallest allowed side of the window.
     */
    private final float touchRadius;

    /** The shown image, in this view's coordinates. */
    private Rect bitmapRect = new Rect();
    /**
     * getCropWindow hands out this same object, so callers see every later move and reset.
     */
    private final RectF window = new RectF();

    /** 0 no guidelines, 1 while touched, 2 always. */
    private int guidelines = 1;
    /**
     * Null whenever no drag is under way.
     */
    private CropHandle pressedHandle;
    /**
     * Added to each move point so the held part keeps its distance from the finger instead of
     * jumping under it.
     */
    private Pair<Float, Float> touchOffset;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint = CropPaintFactory.createFramePaint(context);
        guidePaint = CropPaintFactory.createGuidePaint();
        handlePaint = CropPaintFactory.createHandlePaint(context);
        touchRadius = CropHitHelper.getTouchRadius(context);
    }

    /**
     * Edges are tested before the inside, so a touch near an edge within the window resizes it.
     */
    public static boolean isEdgePriority() {
        return true;
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public Rect getBitmapRect() {
        return bitmapRect;
    }

    public RectF getCropWindow() {
        return window;
    }

    /**
     * Takes the new image rectangle; the window starts a tenth inside each of its sides.
     */
    public void setBitmapRect(Rect rect) {
        bitmapRect = rect;
        // For example, a 1000 by 500 rectangle at the origin gives the window (100, 50, 900, 450).
        float dx = rect.width() / 10f;
        float dy = rect.height() / 10f;
        window.set(rect.left + dx, rect.top + dy, rect.right - dx, rect.bottom - dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (guidelines == 2 || (guidelines == 1 && pressedHandle != null)) {
            // Each third of the width and height; the loop draws lines at one and two thirds in
            // each direction.
            float w = window.width() / 3, h = window.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(window.left + w * i, window.top, window.left + w * i, window.bottom, guidePaint);
                canvas.drawLine(window.left, window.top + h * i, window.right, window.top + h * i, guidePaint);
            }
        }
        canvas.drawRect(window, framePaint);
        float len = touchRadius;
        float[] xs = { window.left, window.right }, ys = { window.top, window.bottom };
        for (float x : xs) {
            for (float y : ys) {
                // The signs point each mark inward: at the left edge sx is +1, so the horizontal
                // stroke runs right, and at the bottom sy is -1, so the vertical stroke runs up.
                float sx = x == window.left ? 1 : -1, sy = y == window.top ? 1 : -1;
                canvas.drawLine(x, y, x + sx * len, y, handlePaint);
                canvas.drawLine(x, y, x, y + sy * len, handlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            pressedHandle = CropHitHelper.getTouchedHandle(x, y, window.left, window.top, window.right,
                    window.bottom, touchRadius);
            touchOffset = CropHitHelper.getHandleOffset(pressedHandle, x, y, window.left, window.top,
                    window.right, window.bottom);
            invalidate();
            // When nothing is hit, returning false from ACTION_DOWN means the view gets no further
            // events of that gesture.
            return pressedHandle != null;
        case MotionEvent.ACTION_MOVE:
            if (pressedHandle != null) {
                moveHandle(x + touchOffset.first, y + touchOffset.second);
                invalidate();
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Clearing the handle hides the mode-1 guidelines on the next draw.
            pressedHandle = null;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Puts the held part at (x, y), kept within the image, with each side at least two touch radii.
     */
    private void moveHandle(float x, float y) {
        // For CENTER the point is taken as the window's new centre. With the image spanning x 0 to
        // 1000 and a window 300 wide, x = 950 gives left clamp(800, 0, 700) = 700, so the window
        // stops at the image's right edge.
        if (pressedHandle == CropHandle.CENTER) {
            float w = window.width(), h = window.height();
            window.offsetTo(clamp(x - w / 2, bitmapRect.left, bitmapRect.right - w),
                    clamp(y - h / 2, bitmapRect.top, bitmapRect.bottom - h));
            return;
        }
        // Each moved edge stays between the image's edge and the opposite edge less this minimum;
        // with a touch radius of 24, no side can shrink below 48. A corner handle sets two flags,
        // so one x edge and one y edge move together.
        float min = touchRadius * 2;
        if (pressedHandle.left) window.left = clamp(x, bitmapRect.left, window.right - min);
        if (pressedHandle.right) window.right = clamp(x, window.left + min, bitmapRect.right);
        if (pressedHandle.top) window.top = clamp(y, bitmapRect.top, window.bottom - min);
        if (pressedHandle.bottom) window.bottom = clamp(y, window.top + min, bitmapRect.bottom);
    }

    /**
     * When low exceeds high, Math.max makes the result low.
     */
    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
