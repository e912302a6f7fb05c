/*
 * Handles the xUtils HTTP events for one photo upload and mirrors them into the ZXXXList item and,
 * while the activity is still alive, into the chat screen through updateProcessing. The activity
 * is held through a WeakReference, so every handler checks get() before using it. A value of -1
 * marks failure, from an HTTP error or a ReturnSuccess other than "0", and 0 to 100 is a
 * percentage. On success the server's JLXH and HFSJ are stored and the local file is renamed.
 */
package com.lanrerex.kkzxysb.cropper.helper;

import com.lidroid.xutils.http.ResponseInfo;
import com.lanrerex.doctor.DoctorVersionFreeChatActivity;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.util.ImageNameUtil;
import com.lanrerex.kkzxysb.util.Logger;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;

class PhotoUploadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

	private final WeakReference<DoctorVersionFreeChatActivity> activityRef;
	private final ZXXXList zxxxList;
	private final File photoFile;

	PhotoUploadCallback(WeakReference<DoctorVersionFreeChatActivity> activityRef, ZXXXList zxxxList, File photoFile) {
		this.activityRef = activityRef;
		this.zxxxList = zxxxList;
		this.photoFile = photoFile;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		Logger.log(String.format("requestPostPhoto onLoading total=%s current=%s isUploading=%s", total, current, isUploading));

		// Example: current=512 and total=2048 give 25; the int cast truncates, so 99.9 is reported
		// as 99.
		final float processing = current * 100f / total;
		if (activityRef.get() != null) {
			activityRef.get().updateProcessing(zxxxList, (int) processing);
		}
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException exception, String message) {
		Logger.log(String.format("requestPostPhoto onFailure error=%s msg=%s", exception.getMessage(), message));
		// The item records the failure even if the activity has already gone.
		zxxxList.setProcessing(-1);
		if (activityRef.get() != null) {
			activityRef.get().updateProcessing(zxxxList, -1);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.log(String.format("requestPostPhoto onSuccess result=%s", responseInfo.result));
		// Four slots, the layout parseUploadResult fills; slots 2 and 3 stay null when ResultList
		// is missing or empty.
		String[] uploadResult = new String[4];
		try {
			PhotoUploader.parseUploadResult(responseInfo.result, uploadResult);
			if (!"0".equals(uploadResult[0])) {
				zxxxList.setProcessing(-1);
				if (activityRef.get() != null) {
					activityRef.get().updateProcessing(zxxxList, -1);
				}
				return;
			}
			// 100 is reported only once ReturnSuccess is "0".
			if (activityRef.get() != null) {
				activityRef.get().updateProcessing(zxxxList, 100);
			}
			// JLXH must be stored first because the new file name below is built from getJLXH.
			zxxxList.setJLXH(uploadResult[2]);
			zxxxList.setHFSJ(uploadResult[3]);
			// The file is renamed within its own directory once the server flag is "0";
			// a JSON parse failure skips this.
			File fileAfter = new File(photoFile.getParent(), ImageNameUtil.buildImageFileName(
					DoctorApp.getInstance().getDoctorInfo().getYSBH(), zxxxList.getZXBH(),
					zxxxList.getJLXH()));
			photoFile.renameTo(fileAfter);
			zxxxList.setHFWT(fileAfter.getAbsolutePath());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
