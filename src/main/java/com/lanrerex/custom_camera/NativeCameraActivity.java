/*
 * Captures a photo with the system camera app and returns a reduced copy. onCreate builds an
 * ACTION_IMAGE_CAPTURE intent that writes to a timestamped JPEG in the save directory, and keeps
 * that path in fileName. The path is saved under "DATA_TEMP_FILE" so it survives recreation. On an
 * OK result for request 100, the photo is decoded with sampling and re-saved under a new name. The
 * original is then deleted and the new path returned under "RESULT_PATH". Any other result code
 * goes back without data.
 */
package com.lanrerex.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanrerex.custom_camera.titlebar.BaseActivity;
import com.lanrerex.custom_camera.util.ImageUtils;
import com.lanrerex.custom_camera.util.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class NativeCameraActivity extends BaseActivity {
	
	/**
	 * Full path the camera app writes to; it is kept in saved state because this activity may be
	 * recreated while the camera app is in front.
	 */
	private String fileName;
	
	void log(String content){
		LogUtils.debug(getClass().getSimpleName()+":"+content);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		log("onActivityResult requestCode="+requestCode+" resultCode="+resultCode+" fileName="+fileName);
		
		switch (requestCode) {
		case 100:
			
			if(resultCode == Activity.RESULT_OK){
				ArrayList<String> paths = new ArrayList<String>();

				Bitmap bitmap = ImageUtils.decodeSampledBitmap(fileName);
				// The re-saved copy gets a new millisecond-based name, separate from the camera's
				// file.
				String path = ImageUtils.saveBitmap(String.format("%s.jpg", System.currentTimeMillis()),bitmap);

				if (!bitmap.isRecycled())
					bitmap.recycle();

				//删除拍摄原图
				if(!TextUtils.isEmpty(fileName) && !fileName.equals(path)){
					
					// The original is deleted only when the copy landed at a different path, so
					// the photo is never removed from under its own copy.
					File temp = new File(fileName);
					temp.delete();
				}
				
				Intent intent = new Intent();				
				paths.add(path);

				intent.putExtra("RESULT_PATH", paths);
				setResult(resultCode,intent);				
				finish();
				
			}
			else{
				// A cancel or other failure ends this screen with the same code and no paths.
				setResult(resultCode);
				finish();
			}			
			
			
			break;

		default:
			break;
		}

		
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		log("onConfigurationChanged "+newConfig);
		
		
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set only on recreation; a fresh start leaves fileName null so a new name is made below.
		if(savedInstanceState != null){
			fileName = savedInstanceState.getString("DATA_TEMP_FILE");
		}
		log("onCreate "+fileName);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		String path = getIntent().getStringExtra("SAVE_PATH");
		
		// An empty "SAVE_PATH" falls back to ImageUtils.imageDir. A non-empty one overwrites that
		// static field for every later reader.
		if(TextUtils.isEmpty(path)){			
			path = ImageUtils.imageDir;
		}
		else{			
			ImageUtils.imageDir = path;			
		}
		
		File dir = null;
		if(fileName == null){
			// Example: save directory dir and time 1234 give dir/1234.jpg.
			dir = new File(path,String.format("%s.jpg", System.currentTimeMillis()));
			fileName = dir.getAbsolutePath();
		}
		else{
			dir = new File(fileName);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(dir));
		
		
		// After recreation the camera app's pending result still comes back, so the capture is not
		// launched a second time.
		if(savedInstanceState == null){
			startActivityForResult(intent, 100);
		}
	}
	

	/* (non-Javadoc)
	 * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		log("onRestoreInstanceState "+savedInstanceState);
		
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString("DATA_TEMP_FILE", fileName);
		
		log("onSaveInstanceState "+fileName);
	}
	
	

}
