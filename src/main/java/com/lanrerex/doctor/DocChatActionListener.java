/*
 * Routes the doc chat input panel's action buttons to the activity. Camera starts
 * NativeCameraActivity with a photo save path, phrase opens the phrase screen with
 * PHRASE_OPER_CODE 2, share only shows a toast, and both extra actions do nothing.
 */
package com.lanrerex.doctor;

import android.content.Intent;

import com.lanrerex.custom_camera.NativeCameraActivity;
import com.lanrerex.photopick.widgets.ActionListener;

import kkol.camera.util.StorageUtils;

class DocChatActionListener implements ActionListener {
	final DoctorVersionDocChatActivity activity;

	DocChatActionListener(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onShareReport() {
		activity.showToast("onReportShare");
	}

	public void onGalleryOpen() {
		// The gallery action only calls openImagePicker and ignores its result.
		activity.openImagePicker();
	}

	public void onCameraOpen() {
		Intent it = new Intent(activity, NativeCameraActivity.class);
		it.putExtra("SAVE_PATH",
				StorageUtils.getPhotoFile("").getAbsolutePath());
		// Request code 4 is what the activity receives in onActivityResult when the camera screen
		// returns.
		activity.startActivityForResult(it, 4);
	}

	public void onPhraseOpen() {
		Intent phraseIntent = new Intent(activity,
				DoctorVersionTextImagePhraseActivity.class);
		phraseIntent.putExtra("PHRASE_OPER_CODE", 2);
		activity.startActivity(phraseIntent);
	}

	public void onExtraAction1() {
	}

	public void onExtraAction2() {
	}
}
