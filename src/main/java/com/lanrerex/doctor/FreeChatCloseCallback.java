package com.lanrerex.doctor;

import android.view.View;
import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.ToastUtil;

import org.json.JSONArray;

class FreeChatCloseCallback extends
		com.lanrerex.kkzxysb.api.ApiResponseCallback<String> {
	final DoctorVersionFreeChatActivity activity;

	FreeChatCloseCallback(DoctorVersionFreeChatActivity arg1, String arg2,
			Class arg3) {
		super(arg2, arg3);
		activity = arg1;
	}

	protected String extractField(JSONArray arg1, String arg2) {
		return arg1.toString();
	}

	/**
	 * On success the input area is hidden, and the consultation is set to the current doctor with
	 * ZXLB "N". It is then updated in the database and posted.
	 */
	public void onEntityReceived(ResponseEntity<String> arg5) {
		activity.hideLoadingDialog();
		activity.inputLayout.setVisibility(View.GONE);

		try {
			activity.consultation.setYSBH(DoctorApp.getInstance()
					.getDoctorInfo().getYSBH());
			activity.consultation.setZXLB("N");
			ConsultDao.getInstance().updateWtjb(activity.consultation);
			de.greenrobot.event.EventBus.getDefault().post(activity.consultation);
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On error the local record is deleted and posted, and the screen always closes.
	 */
	public void onError(String arg3) {
		activity.hideLoadingDialog();
		ToastUtil.showText(activity, arg3);
		try {
			ConsultDao.getInstance().deleteWtjb(activity.consultation);
			de.greenrobot.event.EventBus.getDefault().post(activity.consultation);
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
		activity.finish();
	}
}
