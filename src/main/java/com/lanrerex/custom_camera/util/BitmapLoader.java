/*
 * Decodes image files into bitmaps of exact pixel sizes. decodeScreenSized reads the display
 * metrics and passes them to decodeFileScaled. decodeFileScaled reads only the image bounds, picks
 * a subsample factor, decodes the smaller bitmap and stretches it to the target. scaleBitmap does
 * the same final stretch for a bitmap already in memory.
 */
package com.lanrerex.custom_camera.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;

public class BitmapLoader {
    public static Bitmap decodeScreenSized(Activity activity, String filename) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both target dimensions come from the screen width, so the result is a square as wide as
        // the display.
        return decodeFileScaled(filename, metrics.widthPixels, metrics.widthPixels);
    }
     
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
         
        Matrix matrix = new Matrix();
        // Width and height scale independently, so the aspect ratio survives only when the target
        // has the same ratio as the source.
        matrix.postScale((float)newWidth/(float)width, (float)newHeight/(float)height);
        Bitmap scaledbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
         
        return scaledbm;
    }
     
    public static Bitmap decodeFileScaled(String bitmapFilePath, int reqWidth, int reqHeight) {
        float widthScaleFactor = 0;
        float heightScaleFactor = 0;
        Bitmap scaledBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        //Only decode the image file, do not load it in memory yet
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(bitmapFilePath, options);
         
        int originalImageWidth = options.outWidth;
        int originalImageHeight = options.outHeight;
         
        if(originalImageWidth > reqWidth || originalImageHeight > reqHeight) {
            widthScaleFactor = (float)originalImageWidth / (float)reqWidth;
            heightScaleFactor = (float)originalImageHeight / (float)reqHeight;
        }
         
        options.inJustDecodeBounds = false;        
        // The factor is the larger ratio, truncated to an int; 0 or 1 decodes at full size, and
        // the decoder rounds other values down to a power of two, e.g. 4000x3000 to 1080x1080
        // gives max(3.70, 2.78) = 3, decoded at 2 as 2000x1500.
        options.inSampleSize =  (int)Math.max(widthScaleFactor, heightScaleFactor);
 
        WeakReference<Bitmap>  tempBitmap = new WeakReference<Bitmap>(BitmapFactory.decodeFile(bitmapFilePath, options));
         
        // Stretches to exactly reqWidth by reqHeight, whatever size was decoded.
        scaledBitmap = Bitmap.createScaledBitmap(tempBitmap.get(), reqWidth, reqHeight, true);
         
        return scaledBitmap;
    }
}
