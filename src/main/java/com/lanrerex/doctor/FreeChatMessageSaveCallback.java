/*
 * Settles a pending outgoing free chat message once the server answers. The placeholder is taken
 * out of the activity's messages and re-added, either as itself with processing 100 or as the
 * server's first record, then saved through ConsultDao. On error it is re-added with processing -1
 * and saved. Database errors are only logged, so the list changes even when saving fails.
 */
package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.api.ConsultDao;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

class FreeChatMessageSaveCallback extends
		com.lanrerex.kkzxysb.api.ApiResponseCallback<List<ZXXXList>> {
	final DoctorVersionFreeChatActivity activity;
	private final ZXXXList message;

	FreeChatMessageSaveCallback(DoctorVersionFreeChatActivity chatActivity, String apiMethod,
			Type dataType, ZXXXList pendingMessage) {
		super(apiMethod, dataType);
		activity = chatActivity;
		message = pendingMessage;
	}

	public void onEntityReceived(ResponseEntity<List<ZXXXList>> response) {
		// Removing and then adding moves the entry instead of duplicating it; remove matches by
		// equals.
		activity.messages.remove(message);
		if ((response.data == null) || response.data.isEmpty() || (response.data.get(0) == null)) {
			message.setProcessing(100);
			activity.messages.add(message);
			try {
				ConsultDao.getInstance().saveZxxx(message);
			} catch (com.lidroid.xutils.exception.DbException e) {
				e.printStackTrace();
			}
		} else {
			ZXXXList dbMessage = response.data.get(0);
			try {
				ConsultDao.getInstance().saveZxxx(dbMessage);
			} catch (com.lidroid.xutils.exception.DbException e) {
				e.printStackTrace();
			}
			activity.messages.add(dbMessage);
		}

		// The scroll is skipped after destroy, but the list and database updates above still
		// happen.
		if (!activity.destroyed) {
			activity.scrollToBottom();
		}
	}

	public void onError(String errorMsg) {
		ToastUtil.showText(activity, errorMsg);
		activity.messages.remove(message);
		message.setProcessing(-1);
		activity.messages.add(message);
		try {
			ConsultDao.getInstance().saveZxxx(message);
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
		if (!activity.destroyed) {
			activity.scrollToBottom();
		}
	}
}
