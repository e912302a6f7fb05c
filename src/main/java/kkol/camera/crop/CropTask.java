package kkol.camera.crop;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

import kkol.camera.util.FileUtils;
import kkol.camera.util.StorageUtils;

/**
 * Cuts the crop window out of the picture and saves it as a new photo file. On success the path
 * joins the activity's selection and the camera comes back for the next picture.
 */
class CropTask extends AsyncTask<Void, Void, String> {

    final ImageCropFragment fragment;

    CropTask(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        fragment.setButtonsEnabled(false);
        fragment.cameraActivity.showProcessingDialog("正在裁剪");
    }

    @Override
    protected String doInBackground(Void... params) {
        fragment.croppedBitmap = fragment.cropView.getCroppedImage();
        File output = StorageUtils.createFile(System.currentTimeMillis() + ".jpg");
        if (FileUtils.saveBitmapDefault(fragment.croppedBitmap, output.getPath())) {
            return output.getPath();
        }
        FileUtils.deleteFile(output.getPath());
        return null;
    }

    @Override
    protected void onPostExecute(String path) {
        fragment.cameraActivity.dismissProcessingDialog();
        if (path == null) {
            Toast.makeText(fragment.cameraActivity, "裁剪失败", Toast.LENGTH_SHORT).show();
            fragment.setButtonsEnabled(true);
            return;
        }
        fragment.cameraActivity.selectedPaths.add(path);
        fragment.cameraActivity.showCameraFragment();
    }
}
