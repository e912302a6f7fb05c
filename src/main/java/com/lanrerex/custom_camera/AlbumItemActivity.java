/*
 * Shows one album's images as a checkable grid and returns the chosen ones. The album arrives as a
 * serializable extra under "imagelist". AlbumItemCheckListener toggles each ImageItem's checked
 * flag and keeps selectedImages in step, capped at maxPicCount. When needCrop is set, it opens a
 * crop fragment instead. The title bar's right button re-decodes each selected image, saves a new
 * JPEG copy and returns the new paths under "RESULT_PATH" with RESULT_OK.
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.lanrerex.doctor.R;
import com.lanrerex.custom_camera.adapter.ImageGridAdapter;
import com.lanrerex.custom_camera.titlebar.BaseActivity;
import com.lanrerex.custom_camera.model.AlbumInfo;
import com.lanrerex.custom_camera.model.ImageItem;
import com.lanrerex.custom_camera.util.ImageUtils;

import java.util.ArrayList;

/**
 * 
 * <p>描述: 照片列表Activity，获取某个相册的所有图片</p>
 */
public class AlbumItemActivity extends BaseActivity{

	private GridView gridView ;

	AlbumInfo album;

	/**
	 * Holds images in tap order; AlbumItemCheckListener adds and removes entries, and
	 * onHeadRightClick saves them in this order.
	 */
	ArrayList<ImageItem> selectedImages ;
	/**
	 * 图片的适配器
	 */
	ImageGridAdapter adapter;

	boolean needCrop = false ;
	int maxPicCount = 1;

	private void initImages(){

		gridView = (GridView) findViewById(R.id.album_item_gridv);

		selectedImages = new ArrayList<ImageItem>();

		Intent intent = getIntent();
		album = (AlbumInfo) intent.getSerializableExtra("imagelist");

		adapter = new ImageGridAdapter(album.getImages(),this);
		gridView.setAdapter(adapter);

		setTitle(album.getName());

		setRightButtonVisibility(View.VISIBLE);
		setRightText("完成");


	}


	private void bindListeners(){
		gridView.setOnItemClickListener(new AlbumItemCheckListener(this));
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, or the platform rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.cc_album_item_images);

		Intent intent = getIntent();

		if(intent != null){

			Bundle extras = intent.getExtras();
			if(extras != null){
				// A missing "DATA_MAX_PIC" keeps maxPicCount at its default of 1.
				maxPicCount = extras.getInt("DATA_MAX_PIC", maxPicCount);
				needCrop = extras.getBoolean("DATA_NEED_CROP");
			}
		}

		initImages();

		bindListeners();

	}



	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}



	@Override
	public void onHeadRightClick(View v) {
		super.onHeadRightClick(v);

		// With nothing selected, a toast shows and the screen stays open.
		if(selectedImages.size()>0){

			ArrayList<String> paths = new ArrayList<String>();

			for(int i=0;i<selectedImages.size();i++){

				Bitmap bitmap = ImageUtils.decodeSampledBitmap(selectedImages.get(i).getPath());
				// The name is the current time in milliseconds, e.g. a time of 1234 gives
				// "1234.jpg".
				String path = ImageUtils.saveBitmap(String.format("%s.jpg", System.currentTimeMillis()),bitmap);
				paths.add(path);

				// Each bitmap is recycled once saved, so the loop holds one decoded image at a
				// time.
				if (!bitmap.isRecycled())
					bitmap.recycle();
			}

			System.gc();

			Intent intent = new Intent();

			intent.putExtra("RESULT_PATH", paths);

			setResult(Activity.RESULT_OK, intent);

			finish();

		}
		else{

			showToast("请至少选择一张图片");

		}

	}


}
