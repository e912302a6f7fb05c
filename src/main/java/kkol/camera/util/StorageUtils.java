package kkol.camera.util;

import com.lanrerex.custom_camera.util.ImageUtils;

import java.io.File;
import java.io.IOException;

/**
 * Photo files live in the camera module's image folder, ImageUtils.imageDir.
 */
public class StorageUtils {

    /**
     * The named file in the photo folder, or the folder itself for "". The folder is made if
     * missing.
     */
    public static File getPhotoFile(String name) {
        File dir = new File(ImageUtils.imageDir);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Creates the named file, empty, in the photo folder; the caller checks that it exists.
     */
    public static File createFile(String name) {
        File file = getPhotoFile(name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
