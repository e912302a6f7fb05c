/*
 * A full-screen dialog that shows the callback's bitmap in a CropImageView and returns the crop
 * through CropConfirmListener. setCallback has to be called before onActivityCreated, because the
 * bitmap is loaded only there. Without a callback the image stays empty and confirming only
 * dismisses the dialog.
 */
package com.lanrerex.custom_camera.crop;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerex.doctor.R;
import com.lanrerex.custom_camera.titlebar.BaseFragment;
import com.lanrerex.custom_camera.widgets.CropImageView;

public class CropFragment extends BaseFragment {

    /**
     * These fields are package-private so that CropConfirmListener can read them.
     */
    CropCallback callback = null;
    TextView confirmButton;
    CropImageView cropImageView;

    public static CropFragment newInstance() {
        CropFragment fragment = new CropFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.cc_fragment_custom_crop, null);
        cropImageView = (CropImageView) view.findViewById(R.id.img);
        confirmButton = (TextView) view.findViewById(R.id.txt_confirm);
        return view;
    }

    public void setCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // BaseFragment's version binds the title bar buttons, which needs the view built in
        // onCreateView.
        super.onActivityCreated(savedInstanceState);
        setTitle("图片剪裁");
        if (callback != null) {
            // The source bitmap is read from the callback once, when the screen is set up.
            cropImageView.setImageDrawable(new BitmapDrawable(callback.getBitmap()), 180, 180);
        }
        confirmButton.setOnClickListener(new CropConfirmListener(this));
    }
}
