package kkol.camera.util;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

/**
 * Picks, among the sizes a camera offers, the one whose shape is nearest the screen's (the larger
 * on a tie). Camera sizes are landscape, so they are compared with the screen's long side over
 * its short side. Null when the camera lists none.
 */
public class CameraSizes {

    public static Camera.Size getBestPreviewSize(Context context, Camera.Parameters parameters) {
        return nearestToScreen(context, parameters.getSupportedPreviewSizes());
    }

    public static Camera.Size getBestPictureSize(Context context, Camera.Parameters parameters) {
        return nearestToScreen(context, parameters.getSupportedPictureSizes());
    }

    private static Camera.Size nearestToScreen(Context context, List<Camera.Size> sizes) {
        if (sizes == null) return null;
        int w = ScreenSize.getScreenWidth(context);
        int h = ScreenSize.getScreenHeight(context);
        float screenRatio = (float) Math.max(w, h) / Math.min(w, h);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            if (diff < bestDiff || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
