/*
 * Works out where a bitmap lands inside a bounding area when it is shrunk to fit with its aspect
 * ratio kept and then centered. Both getFitRect overloads feed computeFitRect. The Bitmap/View
 * overload reads sizes straight from the objects, so the View must already have its size. Bitmaps
 * smaller than the bound are never enlarged, only centered.
 */
package com.lanrerex.kkzxysb.cropper.helper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class FitRectHelper {

  public static Rect getFitRect(int initBitmapWidth, int initBitmapHeight, int boundWidth, int boundHeight) {
    Rect fitRect = computeFitRect(initBitmapWidth, initBitmapHeight, boundWidth, boundHeight);

    return fitRect;
  }

  public static Rect getFitRect(Bitmap initBitmap, View boundView) {
	  
    Rect fitRect = computeFitRect(initBitmap.getWidth(), initBitmap.getHeight(), boundView.getWidth(), boundView.getHeight());

    return fitRect;
  }

  private static Rect computeFitRect(int initBitmapWidth, int initBitmapHeight, int boundWidth, int boundHeight) {
    // Infinity marks an axis that already fits; a real ratio is computed only when the bound is
    // smaller than the bitmap on that axis.
    double viewToBitmapWidthRatio = Double.POSITIVE_INFINITY;
    double viewToBitmapHeightRatio = Double.POSITIVE_INFINITY;

    // Checks if either width or height needs to be fixed
    if (boundWidth < initBitmapWidth) {
      viewToBitmapWidthRatio = (double) boundWidth / (double) initBitmapWidth;
    }
    if (boundHeight < initBitmapHeight) {
      viewToBitmapHeightRatio = (double) boundHeight / (double) initBitmapHeight;
    }

    // If Either needs to be fixed, choose smallest ratio and calculate from
    // there
    double fitRectWidth, fitRectHeight;
    // The smaller ratio decides the scale. Example: bitmap 2000x1000 in a 1000x800 bound gives
    // width ratio 0.5 and height ratio 0.8, so the width becomes 1000 and the height 500. A
    // 400x300 bitmap in the same bound keeps its size.
    if (viewToBitmapWidthRatio != Double.POSITIVE_INFINITY || viewToBitmapHeightRatio != Double.POSITIVE_INFINITY) {
      if (viewToBitmapWidthRatio <= viewToBitmapHeightRatio) {
        fitRectWidth = boundWidth;
        fitRectHeight = initBitmapHeight * fitRectWidth / initBitmapWidth;
      } else {
        fitRectHeight = boundHeight;
        fitRectWidth = initBitmapWidth * fitRectHeight / initBitmapHeight;
      }
    }
    // Otherwise, the picture width and height are both smaller and can be left
    // untouched.
    else {
      fitRectWidth = initBitmapWidth;
      fitRectHeight = initBitmapHeight;
    }

    int widthOffset, heightOffset;

    // The axis that fills the bound gets no offset and the other is centered: for the 1000x500
    // example, heightOffset is (800-500)/2 = 150, giving Rect(0, 150, 1000, 650).
    if (fitRectWidth == boundWidth) {
      widthOffset = 0;
      heightOffset = (int) Math.round((boundHeight - fitRectHeight) / 2d);
    } else if (fitRectHeight == boundHeight) {
      widthOffset = (int) Math.round((boundWidth - fitRectWidth) / 2d);
      heightOffset = 0;
    } else {
      // Reached for an unscaled bitmap: 400x300 in 1000x800 gets offsets 300 and 250.
      widthOffset = (int) Math.round((boundWidth - fitRectWidth) / 2d);
      heightOffset = (int) Math.round((boundHeight - fitRectHeight) / 2d);
    }

    // Offsets are rounded but sizes are rounded up, so a fractional fit size never loses its last
    // pixel.
    return new Rect(widthOffset, heightOffset, (int) Math.ceil(fitRectWidth) + widthOffset, (int) Math.ceil(fitRectHeight)
        + heightOffset);
  }
}
