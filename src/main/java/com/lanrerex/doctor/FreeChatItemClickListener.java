/*
 * Handles a tap on a free chat message item. The item is recorded as pendingPhotoItem, its
 * download address and local image file name are built, and a BigPhotoFragment dialog opens with
 * them and the item's HFWT and YHLB. A null item does nothing.
 */
package com.lanrerex.doctor;

import android.app.Activity;
import android.view.View;

import com.lanrerex.doctor.chat.OnItemClickListener;
import com.lanrerex.kkzxysb.api.DoctorApi;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.consult.BigPhotoFragment;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.util.DialogUtil;
import com.lanrerex.kkzxysb.util.ImageNameUtil;

class FreeChatItemClickListener implements OnItemClickListener {
	final DoctorVersionFreeChatActivity activity;

	FreeChatItemClickListener(DoctorVersionFreeChatActivity chatActivity) {
		activity = chatActivity;
	}

	public void onClick(Activity hostActivity, View itemView, ZXXXList itemData) {
		if (itemData != null) {
			activity.pendingPhotoItem = itemData;
			String recordName = "";
			String imgPath = "";
			// If either call throws, the dialog still opens; for example, a failure in
			// buildImageFileName leaves imgPath set and recordName empty.
			try {
				imgPath = DoctorApi.downloadRecord(
						itemData.getZXBH(), itemData.getJLXH());
				recordName = ImageNameUtil.buildImageFileName(
						DoctorApp.getInstance()
								.getDoctorInfo().getYSBH(),
						itemData.getZXBH(), itemData.getJLXH());
			} catch (Exception e) {
				e.printStackTrace();
			}
			BigPhotoFragment dialog = BigPhotoFragment.newInstance(
					itemData.getHFWT(), itemData.getYHLB(), imgPath,
					recordName);
			// The cast throws ClassCastException unless hostActivity is of this support type.
			DialogUtil.showDialogFragment(
					(android.support.v4.app.FragmentActivity) hostActivity, dialog);
		}
	}
}
