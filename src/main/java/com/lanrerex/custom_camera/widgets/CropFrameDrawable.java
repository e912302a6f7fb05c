/*
 * Draws a crop frame: a thin white rectangle with thick L-shaped marks at each corner. setBounds
 * widens the given rectangle by half the handle size on every side, and draw insets it again by
 * the same amount. The rectangle therefore lands on the bounds the caller passed, while the handle
 * area reaches beyond them. The handle size is a fixed 50 dp, converted to pixels on each use.
 */
package com.lanrerex.custom_camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

@SuppressWarnings("deprecation")
public class CropFrameDrawable extends Drawable {

	/**
	 * Handle size in dp; getHandleSize and getCornerSize both return it in pixels.
	 */
	private int cornerSize;
	private Paint borderPaint, cornerPaint;
	private Context context;

	public CropFrameDrawable(Context context) {
		this.cornerSize = 50;
		borderPaint = new Paint();
		borderPaint.setARGB(200, 50, 50, 50);
		borderPaint.setStrokeWidth(1.0f);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		// setColor sets all four channels, so it replaces the ARGB above and the border ends up
		// opaque white; the same holds for cornerPaint.
		borderPaint.setColor(Color.WHITE);

		cornerPaint = new Paint();
		cornerPaint.setARGB(200, 50, 50, 50);
		cornerPaint.setStrokeWidth(7.0f);
		cornerPaint.setStyle(Paint.Style.STROKE);
		cornerPaint.setAntiAlias(true);
		cornerPaint.setColor(Color.WHITE);
		this.context = context;
	}

	public int getHandleSize() {
		return dpToPx(context, cornerSize);
	}

	public int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating to round to the nearest pixel, e.g. 50 dp at density 2.75
		// gives 137.5 + 0.5, so 138.
		return (int) (dp * density + 0.5f);
	}

	public int getCornerSize() {
		return dpToPx(context, cornerSize);
	}

	@Override
	public void draw(Canvas canvas) {
		// Draw cropping rectangle
		int l = getBounds().left;
		int t = getBounds().top;
		int r = getBounds().right;
		int b = getBounds().bottom;
		
		// With a 100 px handle (50 dp at density 2), this steps 50 px in from the widened bounds,
		// back onto the rectangle given to setBounds.
		Rect rect = new Rect(l + dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2, r - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2);
		canvas.drawRect(rect, borderPaint);

		// TOP LEFT
		canvas.drawLine(l + dpToPx(context, cornerSize) / 2 - 3.5f, t + dpToPx(context, cornerSize) / 2, l + dpToPx(context, cornerSize) - 8.0f, t + dpToPx(context, cornerSize) / 2, cornerPaint);
		// Each corner mark is a horizontal and a vertical 7 px stroke. The 3.5 px overhang is half
		// that width, so the two strokes meet in a filled corner. The horizontal stroke ends 8 px
		// short of a full handle, and the vertical one runs 30 px.
		canvas.drawLine(l + dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2, l + dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2 + 30, cornerPaint);

		// TOP RIGHT
		canvas.drawLine(r - dpToPx(context, cornerSize) + 8.0f, t + dpToPx(context, cornerSize) / 2, r - dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2, cornerPaint);
		canvas.drawLine(r - dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2 - 3.5f, r - dpToPx(context, cornerSize) / 2, t + dpToPx(context, cornerSize) / 2 + 30, cornerPaint);

		// BOTTOM LEFT
		canvas.drawLine(l + dpToPx(context, cornerSize) / 2 - 3.5f, b - dpToPx(context, cornerSize) / 2, l + dpToPx(context, cornerSize) - 8.0f, b - dpToPx(context, cornerSize) / 2, cornerPaint);
		canvas.drawLine(l + dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2, l + dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2 - 30, cornerPaint);

		// BOTTOM RIGHT
		canvas.drawLine(r - dpToPx(context, cornerSize) + 8.0f, b - dpToPx(context, cornerSize) / 2, r - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2, cornerPaint);
		canvas.drawLine(r - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2 - 30, r - dpToPx(context, cornerSize) / 2, b - dpToPx(context, cornerSize) / 2 + 3.5f, cornerPaint);
	}

	@Override
	public void setBounds(Rect bounds) {
		// Widens the rectangle by half the handle on each side; hitTestZone reads these widened
		// bounds, so each corner zone is centred on a crop corner.
		super.setBounds(new Rect(bounds.left - dpToPx(context, cornerSize) / 2, bounds.top - dpToPx(context, cornerSize) / 2, bounds.right + dpToPx(context, cornerSize) / 2, bounds.bottom
				+ dpToPx(context, cornerSize) / 2));
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		// 0 equals PixelFormat.UNKNOWN.
		return 0;
	}
}
