/*
 * Decides which part of a rectangular crop window a touch lands on, and how far the touch sits
 * from that part's anchor point. getTouchedHandle tests the four corners first, then the edges and
 * the interior, using a tolerance that usually comes from getTouchRadius. Whether the interior is
 * tested before or after the edges depends on isMoveLocked, which reads a flag from
 * CropOverlayView. getHandleOffset then takes the chosen handle and the same bounds and returns
 * the touch-to-anchor offset, so adding it to a later touch position gives the anchor position.
 */
package com.lanrerex.kkzxysb.cropper.helper;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

import com.lanrerex.kkzxysb.cropper.cropwindow.CropOverlayView;
import com.lanrerex.kkzxysb.cropper.cropwindow.handle.CropHandle;

public class CropHitHelper {

  /**
   * Converts a fixed 24 dp to pixels with the display density, so at density 2.0 the result is 48
   * px; the context only supplies the resources.
   */
  public static float getTouchRadius(Context context) {
    float DEFAULT_TOUCH_RADIUS = 24f;
    final float targetRadius = DEFAULT_TOUCH_RADIUS;
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, targetRadius, context.getResources()
        .getDisplayMetrics());
  }

  /**
   * Returns anchor minus touch on each axis, or null when no handle is pressed. Edge handles leave
   * the other axis at 0 because an edge moves along one axis only. Example: TOP_LEFT with
   * left=100, top=50 and a touch at (110, 58) gives (-10, -8).
   */
  public static Pair<Float, Float> getHandleOffset(CropHandle pressedHandle, float x, float y, float left, float top,
      float right, float bottom) {
    if (pressedHandle == null) {
      return null;
    }

    float touchOffsetX = 0;
    float touchOffsetY = 0;

    switch (pressedHandle) {
      case TOP_LEFT:
        touchOffsetX = left - x;
        touchOffsetY = top - y;
        break;
      case TOP_RIGHT:
        touchOffsetX = right - x;
        touchOffsetY = top - y;
        break;
      case BOTTOM_LEFT:
        touchOffsetX = left - x;
        touchOffsetY = bottom - y;
        break;
      case BOTTOM_RIGHT:
        touchOffsetX = right - x;
        touchOffsetY = bottom - y;
        break;
      case LEFT:
        touchOffsetX = left - x;
        break;
      case TOP:
        touchOffsetY = top - y;
        break;
      case RIGHT:
        touchOffsetX = right - x;
        break;
      case BOTTOM:
        touchOffsetY = bottom - y;
        break;
      case CENTER:
        // The center handle is anchored at the rectangle's midpoint, so dragging the whole window
        // keeps the touch's place relative to the middle.
        final float centerX = (left + right) / 2;
        final float centerY = (top + bottom) / 2;
        touchOffsetX = centerX - x;
        touchOffsetY = centerY - y;
        break;
      default:
        break;
    }

    return new Pair<Float, Float>(touchOffsetX, touchOffsetY);
  }

  /**
   * Branches are tried in order and the first match wins, so corners beat edges wherever their hit
   * zones overlap. When isMoveLocked is true, any touch strictly inside the rectangle becomes
   * CENTER, so edges can then be grabbed only from the band just outside the window. A touch
   * outside every zone returns null.
   */
  public static CropHandle getTouchedHandle(float x, float y, float left, float top, float right, float bottom,
      float targetRadius) {
    CropHandle pressedHandle;

    CropHandle closestEdge = null;
    CropHandle closestPoint = null;

    // With a window narrower than twice the radius, two corner zones overlap and the earlier test
    // wins: width 30, radius 24, touch at (left+15, top) matches TOP_LEFT before TOP_RIGHT.
    if (isWithinRadius(x, y, left, top, targetRadius)) {
      closestPoint = CropHandle.TOP_LEFT;
    } else if (isWithinRadius(x, y, right, top, targetRadius)) {
      closestPoint = CropHandle.TOP_RIGHT;
    } else if (isWithinRadius(x, y, left, bottom, targetRadius)) {
      closestPoint = CropHandle.BOTTOM_LEFT;
    } else if (isWithinRadius(x, y, right, bottom, targetRadius)) {
      closestPoint = CropHandle.BOTTOM_RIGHT;
    } else if (isInsideRect(x, y, left, top, right, bottom) && isMoveLocked()) {
      closestPoint = CropHandle.CENTER;
    } else if (isOnHorizontalEdge(x, y, left, right, top, targetRadius)) {
      closestEdge = CropHandle.TOP;
    } else if (isOnHorizontalEdge(x, y, left, right, bottom, targetRadius)) {
      closestEdge = CropHandle.BOTTOM;
    } else if (isOnVerticalEdge(x, y, left, top, bottom, targetRadius)) {
      closestEdge = CropHandle.LEFT;
    } else if (isOnVerticalEdge(x, y, right, top, bottom, targetRadius)) {
      closestEdge = CropHandle.RIGHT;
    } else if (isInsideRect(x, y, left, top, right, bottom) && !isMoveLocked()) {
      closestPoint = CropHandle.CENTER;
    } else {
      // Doesn't fall within the crop window.
      closestPoint = null;
    }

    // At most one of closestEdge and closestPoint is set by the chain above, so this only picks
    // whichever one is non-null.
    if (closestEdge != null) {
      pressedHandle = closestEdge;
    } else if (closestPoint != null) {
      pressedHandle = closestPoint;
    } else {
      pressedHandle = null;
    }
    return pressedHandle;
  }

  /**
   * The hit zone is a square, not a circle: offsets of 20 and 20 pass with radius 24 even though
   * the straight-line distance is about 28.3.
   */
  private static boolean isWithinRadius(float x, float y, float targetX, float targetY, float targetRadius) {
    float distanceToCornerX = Math.abs(x - targetX);
    float distanceToCornerY = Math.abs(y - targetY);

    // Check to see if the touch is in the radius of the corner.
    return (distanceToCornerX <= targetRadius && distanceToCornerY <= targetRadius);
  }

  /**
   * Matches a band of plus or minus targetRadius around targetY, but only for x strictly between
   * left and right; the ends of that band are left to the corner tests.
   */
  private static boolean isOnHorizontalEdge(float x, float y, float left, float right, float targetY, float targetRadius) {
    float distanceToEdgeY = Math.abs(y - targetY);

    return ((x > left && x < right) && distanceToEdgeY <= targetRadius);
  }
  
  // When true, a touch inside the window is taken as the center before the edges are tested.
  private static boolean isMoveLocked() {
	return !CropOverlayView.isEdgePriority();
  }

  /**
   * Vertical counterpart of isOnHorizontalEdge: a band around targetX, limited to y strictly
   * between top and bottom.
   */
  private static boolean isOnVerticalEdge(float x, float y, float targetX, float top, float bottom, float targetRadius) {
    float distanceToEdgeX = Math.abs(x - targetX);

    return (distanceToEdgeX <= targetRadius && (y > top && y < bottom));
  }

  /**
   * Strict comparisons, so a point exactly on the border counts as outside.
   */
  private static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
    return (x > left && x < right && y > top && y < bottom);
  }
}
