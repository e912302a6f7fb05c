/*
 * Handles a tap on a cell in AlbumItemActivity. It flips that image's checked flag based on the
 * cell's CheckBox, then either reverts the flip when the cap is reached or syncs selectedImages.
 * With needCrop set, any tap that passes the cap check also opens a CropFragment for the tapped
 * position.
 */
package com.lanrerex.custom_camera;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.lanrerex.doctor.R;
import com.lanrerex.custom_camera.crop.CropFragment;
import com.lanrerex.custom_camera.util.FragmentUtils;

class AlbumItemCheckListener implements android.widget.AdapterView.OnItemClickListener {

    final AlbumItemActivity activity;

    AlbumItemCheckListener(AlbumItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.check);

        // The new state is the opposite of what the CheckBox currently shows, so the prior state
        // comes from the view, not the model.
        activity.album.getImages().get(position).setChecked(!cb.isChecked());
        activity.adapter.notifyDataSetChanged();

        // The cap is checked after the flip. With maxPicCount 1 and one image already selected,
        // checking another gives 1 >= 1 and true, so it is unchecked and a toast shows. Unchecking
        // is never blocked, because the flag is then false.
        if(activity.selectedImages.size() >= activity.maxPicCount && activity.album.getImages().get(position).isChecked()){
            activity.album.getImages().get(position).setChecked(false);
            activity.showToast(String.format("最多选择%s张", activity.maxPicCount));
            activity.adapter.notifyDataSetChanged();

        }
        else{

            if(activity.album.getImages().get(position).isChecked()){
                // The contains check keeps the same item from being added twice.
                if(!activity.selectedImages.contains(activity.album.getImages().get(position))){

                    activity.selectedImages.add(activity.album.getImages().get(position));
                }
            }else{
                if(activity.selectedImages.contains(activity.album.getImages().get(position))){
                    activity.selectedImages.remove(activity.album.getImages().get(position));
                }
            }

            // This sits outside the checked branch, so the crop fragment also opens when an image
            // is unchecked.
            if(activity.needCrop ){
                CropFragment mCropFragment = CropFragment.newInstance();
                mCropFragment.setCallback(new BitmapSaveCallback(this,position));
                FragmentUtils.addFragment(activity, mCropFragment);
            }
        }
    }
}
