/*
 * Shows a drawable under a movable, resizable crop rectangle and cuts that region out as a bitmap.
 * setImageDrawable stores the image and the crop size in dp, then marks the layout stale. onDraw
 * runs layoutCrop, which centres image and crop, then paints the image, a dark veil outside
 * cropBounds and the frame. onTouchEvent uses hitTestZone on touch-down to choose a corner or the
 * interior. It edits cropBounds on each move and snaps it into the view on release.
 */
package com.lanrerex.custom_camera.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

	protected CropFrameDrawable cropFrame;

	protected Context context;
	/**
	 * Crop size in dp set through setImageDrawable; layoutCrop keeps this ratio when it shrinks
	 * the crop to fit.
	 */
	private int aspectWidth, aspectHeight;
	private float touchDownX = 0, touchDownY = 0;
	/**
	 * A multi-finger event moves single to pair and a second such event moves pair to triple;
	 * moves are applied only in single.
	 */
	private final int stateSingle = 1, statePair = 2, stateTriple = 3;
	private int touchState = stateSingle;
	private final int zoneTopLeft = 1, zoneTopRight = 2, zoneBottomLeft = 3, zoneBottomRight = 4, zoneInside = 5,
			zoneOutside = 6, zoneNone = 7;
	public int activeZone = zoneNone;
	protected float aspectRatio = 0.0f;

	// Image and crop dimension
	protected final float minCropSize = 5.0f;
	protected final float scaleFactor = 0.333333f;
	protected Drawable imageDrawable;
	protected Rect displayRect = new Rect();
	protected Rect imageBounds = new Rect();
	protected Rect cropBounds = new Rect();
	/**
	 * Stays true until layoutCrop has centred the image and crop for the current drawable; after
	 * that, touch edits to cropBounds survive redraws.
	 */
	protected boolean needsLayout = true;
	/**
	 * Whether the touch-down point lay inside cropBounds itself, rather than only inside the wider
	 * frame bounds.
	 */
	private boolean insideCrop = true;

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn without a drawable of nonzero size, which also keeps layoutCrop from
		// dividing by zero.
		if (imageDrawable == null || imageDrawable.getIntrinsicWidth() == 0 || imageDrawable.getIntrinsicHeight() == 0)
			return;
		layoutCrop();
		imageDrawable.draw(canvas);
		canvas.save();
		canvas.clipRect(cropBounds, Region.Op.DIFFERENCE);
		canvas.drawColor(Color.parseColor("#a0000000"));
		canvas.restore();
		cropFrame.draw(canvas);
	}

	public CropImageView(Context context) {
		super(context);
		init(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@SuppressLint("NewApi")
	private void init(Context context) {
		this.context = context;
		try {
			if (Build.VERSION.SDK_INT >= 11)
				setLayerType(LAYER_TYPE_SOFTWARE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		cropFrame = new CropFrameDrawable(context);
	}
	
	public int hitTestZone(int x, int y) {
		// Corner zones are squares one handle wide, measured inward from the widened frame bounds.
		// They are tested top-left first, so when the crop is smaller than a handle the earlier
		// corner wins.
		if (cropFrame.getBounds().left <= x && x < (cropFrame.getBounds().left + cropFrame.getHandleSize())
				&& (cropFrame.getBounds().top <= y && y < (cropFrame.getBounds().top + cropFrame.getCornerSize())))
			return zoneTopLeft;
		if ((cropFrame.getBounds().right - cropFrame.getHandleSize()) <= x
				&& x < cropFrame.getBounds().right
				&& (cropFrame.getBounds().top <= y && y < (cropFrame.getBounds().top + cropFrame.getCornerSize())))
			return zoneTopRight;
		if ((cropFrame.getBounds().left <= x && x < (cropFrame.getBounds().left + cropFrame.getHandleSize()))
				&& ((cropFrame.getBounds().bottom - cropFrame.getCornerSize()) <= y && y < cropFrame.getBounds().bottom))
			return zoneBottomLeft;
		if ((cropFrame.getBounds().right - cropFrame.getHandleSize()) <= x
				&& x < cropFrame.getBounds().right
				&& ((cropFrame.getBounds().bottom - cropFrame.getCornerSize()) <= y && y < cropFrame.getBounds().bottom))
			return zoneBottomRight;
		// Inside here means inside the widened frame, which reaches half a handle beyond the crop.
		return cropFrame.getBounds().contains(x, y) ? zoneInside : zoneOutside;
	}

	public int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	protected void layoutCrop() {
		if (needsLayout) {
			// Example at density 2 in a 1080x1920 view: a 400x300 image gives dw 800 and dh 600,
			// so the display rect runs from (140,660) to (940,1260).
			aspectRatio = (float) imageDrawable.getIntrinsicWidth() / (float) imageDrawable.getIntrinsicHeight();
			float density = context.getResources().getDisplayMetrics().density;
			int dw = (int) ((float) imageDrawable.getIntrinsicWidth() * density + 0.5f);
			dw = Math.min(getWidth(), dw);
			int dh = (int) ((float) dw / aspectRatio);
			int dx = (getWidth() - dw) / 2;
			int dy = (getHeight() - dh) / 2;
			displayRect.set(dx, dy, dx + dw, dy + dh);
			imageBounds.set(displayRect);
			int cx = dpToPx(context, aspectWidth);
			int cy = dpToPx(context, aspectHeight);
			// A crop larger than the view shrinks while keeping aspectWidth:aspectHeight, e.g.
			// 400x200 dp at density 3 is 1200x600 and becomes 1080x540 in a 1080 wide view.
			if (cx > getWidth()) {
				cx = getWidth();
				cy = cx * aspectHeight / aspectWidth;
			}
			if (cy > getHeight()) {
				cy = getHeight();
				cx = cy * aspectWidth / aspectHeight;
			}
			int cropOx = (getWidth() - cx) / 2;
			int cropOy = (getHeight() - cy) / 2;
			cropBounds.set(cropOx, cropOy, cropOx + cx, cropOy + cy);
			needsLayout = false;
		}
		imageDrawable.setBounds(imageBounds);
		cropFrame.setBounds(cropBounds);
	}

	public void setImageDrawable(Drawable drawable, int aspectWidth, int aspectHeight) {
		this.imageDrawable = drawable;
		this.aspectWidth = aspectWidth;
		this.aspectHeight = aspectHeight;
		needsLayout = true;
		invalidate();
	}

	/**
	 * Moves the crop into the view and trims it only when it is larger than the view. The right
	 * and bottom checks run last, so they win
	 * when the crop is larger than the range.
	 */
	protected void snapCropToBounds() {
		boolean update = false;
		int newLeft = cropBounds.left;
		int newTop = cropBounds.top;
		if (cropBounds.left < 0) {
			newLeft = 0;
			update = true;
		}
		if (cropBounds.top < 0) {
			newTop = 0;
			update = true;
		}
		if (cropBounds.right > getWidth()) {
			// Example: in a 1080 wide view, a crop spanning 900 to 1200 gets newLeft 780, so it
			// now spans 780 to 1080.
			newLeft = getWidth() - cropBounds.width();
			update = true;
		}
		if (cropBounds.bottom > getHeight()) {
			newTop = getHeight() - cropBounds.height();
			update = true;
		}
		cropBounds.offsetTo(newLeft, newTop);
		// Trims whatever still lies outside the view, which happens only when the crop is wider or
		// taller than the view.
		cropBounds.intersect(0, 0, getWidth(), getHeight());

		if (update)
			invalidate();
	}

	public Bitmap getCropImage() {
		// Renders the image at view size and cuts cropBounds out of it, so the result is in view
		// pixels rather than the image's own resolution. RGB_565 drops any alpha.
		Bitmap screenShot = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(screenShot);
		imageDrawable.draw(canvas);
		Matrix matrix = new Matrix();
		float scalingRatio = (float) displayRect.width() / (float) imageBounds.width();
		matrix.postScale(scalingRatio, scalingRatio);
		// createBitmap throws if the region runs past the screenshot, so cropBounds must lie
		// inside the view, as snapCropToBounds leaves it after a release.
		Bitmap cropped = Bitmap.createBitmap(screenShot, cropBounds.left, cropBounds.top, cropBounds.width(), cropBounds.height(), matrix,
				true);
		screenShot.recycle();
		return cropped;
	}

	  @SuppressLint("ClickableViewAccessibility")
	  @Override
	  public boolean onTouchEvent(MotionEvent event) {
		    // Each event with several fingers advances the state, so a multi-finger gesture
		    // reaches triple by its second event and its moves are ignored.
		    if (event.getPointerCount() > 1) {
		      // More than one finger
		      if (touchState == stateSingle) {
		        touchState = statePair;
		      } else if (touchState == statePair) {
		        touchState = stateTriple;
		      }
		    } else {
		      // Back to one finger: restart the drag from here
		      if (touchState == statePair || touchState == stateTriple) {
		        touchDownX = event.getX();
		        touchDownY = event.getY();
		      }
		      touchState = stateSingle;
		    }

		    switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
		      touchDownX = event.getX();
		      touchDownY = event.getY();
		      activeZone = hitTestZone((int) touchDownX, (int) touchDownY);
		      // Checked against cropBounds rather than the wider frame, so an interior drag has to
		      // start on the crop itself.
		      insideCrop = cropBounds.contains((int) event.getX(), (int) event.getY());
		      break;
		    case MotionEvent.ACTION_MOVE:

		      if (touchState == stateTriple) {
		        // Ignored
		      } else if (touchState == stateSingle) {
		        // Single finger pressed, drag or resize the crop window
		        int dx = (int) (event.getX() - touchDownX);
		        int dy = (int) (event.getY() - touchDownY);
		        touchDownX = event.getX();
		        touchDownY = event.getY();

		        if (dx == 0 && dy == 0)
		          break;

		        switch (activeZone) {
		        // Corner drags move the two edges at that corner independently, so the aspect
		        // ratio is not kept.
		        case zoneTopLeft:
		          cropBounds.set(cropBounds.left + dx, cropBounds.top + dy, cropBounds.right,
		              cropBounds.bottom);
		          break;
		        case zoneTopRight:
		          cropBounds.set(cropBounds.left, cropBounds.top + dy, cropBounds.right + dx,
		              cropBounds.bottom);
		          break;
		        case zoneBottomLeft:
		          cropBounds.set(cropBounds.left + dx, cropBounds.top, cropBounds.right,
		              cropBounds.bottom + dy);
		          break;
		        case zoneBottomRight:
		          cropBounds.set(cropBounds.left, cropBounds.top, cropBounds.right + dx,
		              cropBounds.bottom + dy);
		          break;
		        case zoneInside:
		          if (insideCrop)
		            cropBounds.offset(dx, dy);
		          break;
		        }

		        // sort swaps edges that crossed when a corner was dragged past the opposite side,
		        // keeping left <= right and top <= bottom.
		        cropBounds.sort();

		        invalidate();
		      }
		      break;
		    case MotionEvent.ACTION_UP:
		      snapCropToBounds();
		      break;
		    case MotionEvent.ACTION_POINTER_UP:
		      // With the zone cleared, moves change nothing until the next touch-down.
		      activeZone = zoneNone;
		      break;
		    }
		    return true;
		  }
}
