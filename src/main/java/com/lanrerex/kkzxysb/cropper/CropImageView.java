/*
 * Shows an image under a crop overlay and cuts out the chosen region. Every new bitmap, whether
 * from a resource, a rotation or setImageBitmap, goes through setImageBitmap, which stores it,
 * displays it and refits the overlay's bitmap rectangle. onSizeChanged refits as well. Fitting
 * waits until the view has a width, so a bitmap set in the constructor is fitted at the first size
 * change. getCroppedImage maps the crop window from screen pixels to bitmap pixels.
 */
package com.lanrerex.kkzxysb.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.kkzxysb.R;
import com.lanrerex.kkzxysb.cropper.cropwindow.CropOverlayView;
import com.lanrerex.kkzxysb.cropper.helper.FitRectHelper;

/**
 * An image with a crop window over it (layout yszx_crop_image_view). The image is shown whole,
 * never enlarged; getCroppedImage cuts the window's part out of the bitmap.
 */
public class CropImageView extends FrameLayout {

    private final ImageView imageView;
    private final CropOverlayView overlayView;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.yszx_crop_image_view, this, true);
        imageView = (ImageView) findViewById(R.id.ImageView_image);
        overlayView = (CropOverlayView) findViewById(R.id.CropOverlayView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.yszx_CropImageView);
        // Guidelines default to 1 when the attribute is absent. A missing image attribute reads as
        // 0, and then no image is loaded.
        overlayView.setGuidelines(a.getInt(R.styleable.yszx_CropImageView_yszx_guidelines, 1));
        int imageResource = a.getResourceId(R.styleable.yszx_CropImageView_yszx_imageResource, 0);
        a.recycle();
        if (imageResource != 0) {
            setImageResource(imageResource);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        fitCropWindow();
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Turns the image clockwise by degrees; the crop window starts again on the turned image.
     */
    public void rotateImage(int degrees) {
        setImageBitmap(ImageUtils.rotateBitmap(degrees, bitmap));
    }

    public Bitmap getCroppedImage() {
        Rect shown = overlayView.getBitmapRect();
        RectF window = overlayView.getCropWindow();
        // One scale factor, taken from the widths, serves both axes. For example, a
        // 2000-pixel-wide bitmap shown 500 pixels wide gives a scale of 4.
        float scale = (float) bitmap.getWidth() / shown.width();
        // The window's offset inside the shown rectangle is scaled and clamped at 0. For example,
        // window.left 150 with shown.left 100 gives x = 50 * 4 = 200.
        int x = Math.max(0, Math.round((window.left - shown.left) * scale));
        int y = Math.max(0, Math.round((window.top - shown.top) * scale));
        // The size is capped so the cut stays inside the bitmap. For example, a window 500 wide
        // scales to 2000, which is capped at 2000 - 200 = 1800.
        int width = Math.min(bitmap.getWidth() - x, Math.round(window.width() * scale));
        int height = Math.min(bitmap.getHeight() - y, Math.round(window.height() * scale));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCropWindow();
    }

    private void fitCropWindow() {
        // Fitting is skipped when there is no bitmap or the view has no width yet. onSizeChanged
        // calls this again once the size is known.
        if (bitmap != null && getWidth() > 0) {
            overlayView.setBitmapRect(FitRectHelper.getFitRect(bitmap, this));
        }
    }
}
