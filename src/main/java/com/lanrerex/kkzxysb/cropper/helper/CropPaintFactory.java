/*
 * Builds the Paint objects used to draw the crop overlay and exposes its default thicknesses. The
 * frame and handle stroke widths are converted from dp to pixels with the display metrics, while
 * the guide paint uses a fixed 1 px width. getHandleSize and getGuideStrokeWidth return the raw dp
 * numbers, not pixels, so callers must convert them themselves.
 */
package com.lanrerex.kkzxysb.cropper.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

public class CropPaintFactory {

  /**
   * Held in dp and converted to pixels only inside createHandlePaint.
   */
  private static final float DEFAULT_HANDLE_THICKNESS_DP = 5f;

  private static final float DEFAULT_LINE_THICKNESS_DP = 2f;

  /**
   * Returns the dp value unchanged.
   */
  public static float getHandleSize() {
    return DEFAULT_HANDLE_THICKNESS_DP;
  }

  public static float getGuideStrokeWidth() {
    return DEFAULT_LINE_THICKNESS_DP;
  }

  /**
   * The context is not used here; each call returns a new Paint, so callers can change it freely.
   */
  public static Paint createTransparentPaint(Context context) {
    Paint transparentPaint = new Paint();
    transparentPaint.setColor(Color.parseColor("#00000000"));
    return transparentPaint;
  }

  public static Paint createFramePaint(Context context) {
    // This literal matches DEFAULT_LINE_THICKNESS_DP but is separate, so changing the constant
    // does not change the frame width.
    final float lineThicknessDp = 2;
    final float lineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineThicknessDp, context
        .getResources().getDisplayMetrics());

    Paint framePaint = new Paint();
    framePaint.setColor(Color.parseColor("#FF30B6FD"));
    framePaint.setStrokeWidth(lineThickness);
    framePaint.setStyle(Paint.Style.STROKE);
    return framePaint;
  }

  public static Paint createGuidePaint() {
    Paint guidePaint = new Paint();
    guidePaint.setColor(Color.parseColor("#FF30B6FD"));
    // 1.0f is in pixels and is not scaled, so the line gets thinner on denser screens.
    guidePaint.setStrokeWidth(1.0f);
    return guidePaint;
  }

  public static Paint createHandlePaint(Context context) {
    final float lineThicknessDp = DEFAULT_HANDLE_THICKNESS_DP;
    final float lineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineThicknessDp, context
        .getResources().getDisplayMetrics());

    Paint handlePaint = new Paint();
    handlePaint.setColor(Color.parseColor("#FF30B6FD"));
    handlePaint.setStrokeWidth(lineThickness);
    handlePaint.setStyle(Paint.Style.STROKE);
    return handlePaint;
  }
}
