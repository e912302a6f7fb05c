package com.lanrerex.doctor;

import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.photopick.widgets.VoiceRecordCallback;

class DocChatMediaSender implements VoiceRecordCallback {
	final DoctorVersionDocChatActivity activity;

	DocChatMediaSender(DoctorVersionDocChatActivity arg1) {
		activity = arg1;
	}

	/**
	 * arg4 becomes the body and arg5 the record time. The message is appended to the local list
	 * and sent over IM like a picture.
	 */
	public void onRecordFinished(String arg4, long arg5) {
		IMMessage messageModel = new IMMessage();
		messageModel.setDirection(MsgDirection.Send);
		messageModel.setBody(arg4);
		messageModel.setMsgType(MsgType.Media);
		messageModel.setMsgTime(System.currentTimeMillis());
		messageModel.setShouldShowTime(DateUtil.checkShowInterval(activity));
		messageModel.setRecordTime(arg5);
		messageModel.setYSBH(activity.getDoctorApp().getDoctorInfo().getYSBH());
		messageModel.setDDBH(activity.session.getDDBH());
		messageModel.setSessionId(activity.session.getSessionId());
		messageModel.setInfoType(InfoType.Im);
		activity.messages.add(messageModel);
		activity.adapter.notifyDataSetChanged();
		ConnectionManager.getInstance().sendMessage2(activity.session.getDDBH(),
				messageModel.getSessionId(), MsgType.Media, arg4,
				new ChatSendProgressCallback(activity, messageModel));
	}
}
