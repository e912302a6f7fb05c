/*
 * Shows a just-taken photo for cropping. onCreate reads its path from the arguments, and
 * onCreateView decodes it and fits it to the screen, falling back to a black image when decoding
 * fails. The buttons start CropTask, rotate the view by 90 degrees, or delete the file and return
 * to the camera; the back key acts like retake. On detach the photo file is deleted and both
 * bitmaps are recycled.
 */
package kkol.camera.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.kkzxysb.cropper.CropImageView;

import kkol.camera.CameraSurfaceViewActivity;
import kkol.camera.CameraSurfaceViewListener;
import kkol.camera.R;
import kkol.camera.util.BitmapScaler;
import kkol.camera.util.DrawableConverter;
import kkol.camera.util.FileUtils;
import kkol.camera.util.ScreenSize;

/**
 * 图片裁剪
 */

public class ImageCropFragment extends Fragment implements View.OnClickListener,
        CameraSurfaceViewListener {

    CameraSurfaceViewActivity cameraActivity;

    /**
     * Replaced in onCreate by the path argument, which is null if the bundle lacks that key;
     * onCreateView skips decoding for null or empty paths.
     */
    String imagePath = "";
    Bitmap originalBitmap = null;
    /**
     * Recycled in onDetach whenever it is set, the same as originalBitmap.
     */
    Bitmap croppedBitmap = null;

    CropImageView cropView;

    RelativeLayout layoutCropArea;

    RelativeLayout btnConfirm;
    TextView btnRetake, btnRotate;

    TextView tvTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_fragment_crop_image, container, false);
        if (!TextUtils.isEmpty(imagePath)) {
            try {
                // 处理位图
                originalBitmap = ImageUtils.decodeSampledBitmap(imagePath);
            } catch (Exception e) {
                // A decode failure only leaves originalBitmap null, which leads to the black
                // fallback below.
                e.printStackTrace();
            }
        }

        // Scaled to fit the screen, proportions kept. If scaling fails or returns null, the
        // unscaled bitmap is kept.
        if (originalBitmap != null) {
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = BitmapScaler.scaleBitmap(originalBitmap,
                        ScreenSize.getScreenWidth(cameraActivity), ScreenSize.getScreenHeight(cameraActivity));
                if (scaledBitmap != null) originalBitmap = scaledBitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
                // After running out of memory the unscaled bitmap is kept, and a collection is
                // requested.
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When nothing could be decoded, the black drawable is converted so the crop view still
        // gets a bitmap.
        if (originalBitmap == null) {
            Drawable blackDrawable = getResources().getDrawable(R.drawable.camera_black_drawable);
            if (blackDrawable != null)
            try {
                originalBitmap = DrawableConverter.toBitmap(blackDrawable);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (originalBitmap != null) {
                    originalBitmap.recycle();
                    originalBitmap = null;
                    System.gc();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        cropView = (CropImageView) view.findViewById(R.id.cropImageView);
        // If even that conversion failed, the view shows the drawable resource directly.
        if (originalBitmap != null) {
            cropView.setImageBitmap(originalBitmap);
        } else {
            cropView.setImageResource(R.drawable.camera_black_drawable);
        }

        tvTip = (TextView) view.findViewById(R.id.id_tip);
        tvTip.setOnTouchListener(new CropTipTouchListener(this));

        layoutCropArea = (RelativeLayout) view.findViewById(R.id.layout_crop_area);
        // The crop area is hidden when no bitmap exists, since there is nothing to crop.
        layoutCropArea.setVisibility(originalBitmap == null ? View.GONE : View.VISIBLE);

        btnConfirm = (RelativeLayout) view.findViewById(R.id.id_confirm);
        btnConfirm.setOnClickListener(ImageCropFragment.this);

        btnRetake = (TextView) view.findViewById(R.id.id_retake);
        btnRetake.setOnClickListener(ImageCropFragment.this);

        btnRotate = (TextView) view.findViewById(R.id.id_rotate);
        btnRotate.setOnClickListener(ImageCropFragment.this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraActivity = (CameraSurfaceViewActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key is the fragment's simple class name, matching what showCropFragment stores.
            imagePath = bundle.getString(ImageCropFragment.class.getSimpleName());
        }
    }

    @Override
    public void onBackKeyPressed() {
        // Back works like retake: the photo file is deleted and the camera screen replaces this
        // one.
        deleteAndRetake();
    }

    /**
     * Sets enabled and clickable together on all three buttons; onResume passes true.
     */
    void setButtonsEnabled(boolean enabled) {
        btnConfirm.setEnabled(enabled);
        btnRetake.setEnabled(enabled);
        btnRotate.setEnabled(enabled);
        btnConfirm.setClickable(enabled);
        btnRetake.setClickable(enabled);
        btnRotate.setClickable(enabled);
    }

    private void deleteAndRetake() {
        // Replacing this fragment also detaches it, and onDetach deletes the same path a second
        // time.
        FileUtils.deleteFile(imagePath);
        cameraActivity.showCameraFragment();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_confirm) {
            // The crop itself runs in CropTask, which receives this fragment.
            new CropTask(this).execute(new Void[]{});
        } else if (id == R.id.id_retake) {
            deleteAndRetake();
        } else if (id == R.id.id_rotate) {
            cropView.rotateImage(90);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setButtonsEnabled(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The photo file is deleted whenever the fragment detaches, whether or not it was cropped.
        FileUtils.deleteFile(imagePath);
        try {
            if (originalBitmap != null) {
                originalBitmap.recycle();
                originalBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (croppedBitmap != null) {
                croppedBitmap.recycle();
                croppedBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

}
