/*
 * Runs the custom camera activity's capture, crop and confirm steps with Robolectric's shadow
 * camera and checks the result it returns. AsyncTasks run inline and ImageUtils writes into a
 * temporary folder, so the picture taken can be counted on disk and the cropped file found through
 * the result intent. The run must end with result code 5 and one path to an existing file, and the
 * uncropped photo must be gone.
 */
package kkol.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrerex.custom_camera.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CameraSurfaceViewActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void takesAPictureCropsItAndReturnsTheCroppedFile() {
        // The shadow camera's picture is an empty byte array; Robolectric decodes it as a blank image.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        // Runs AsyncTask work on the calling thread so saving and cropping finish within each
        // step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The directory is static, so every image the activity writes lands in the rule's folder
        // and is removed with it.
        ImageUtils.imageDir = tmp.getRoot().getPath();
        CameraSurfaceViewActivity activity = Robolectric.buildActivity(CameraSurfaceViewActivity.class).setup().get();

        activity.findViewById(R.id.btn_shutter).performClick();
        // Idling the main looper delivers the capture's posted work before the folder is listed.
        shadowOf(Looper.getMainLooper()).idle();
        File[] taken = tmp.getRoot().listFiles();
        assertEquals(1, taken.length);
        activity.findViewById(R.id.id_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_confirm).performClick();

        assertEquals(5, shadowOf(activity).getResultCode());
        ArrayList<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra("data");
        assertEquals(1, paths.size());
        assertTrue(new File(paths.get(0)).exists());
        // The uncropped picture must have been deleted once the cropped file exists.
        assertFalse(taken[0].exists());
    }
}
