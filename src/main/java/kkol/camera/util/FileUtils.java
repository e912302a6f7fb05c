package kkol.camera.util;

import android.graphics.Bitmap;

import com.lanrerex.custom_camera.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class FileUtils {

    public static boolean isImageFile(String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    /**
     * A copy of the image at most about 1280 px a side, upright, in the photo folder; its path.
     * The name starts with the source path's hash, so copies made in one millisecond differ.
     */
    public static String cacheFileWithSize(String path) {
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
        String copy = ImageUtils.saveBitmap(path.hashCode() + "_" + ImageUtils.newFileName(), bitmap);
        bitmap.recycle();
        return copy;
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Writes the bitmap as a JPEG of quality 90 to path; false if it could not.
     */
    public static boolean saveBitmapDefault(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
