/*
 * Turns a finished voice recording into an outgoing IM media message on the doc chat screen. It
 * fills an IMMessage from the recording and the current session, shows it in the list at once,
 * then sends it through ConnectionManager.
 */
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

	DocChatMediaSender(DoctorVersionDocChatActivity chatActivity) {
		activity = chatActivity;
	}

	/**
	 * fileName becomes the body and duration the record time. The message is appended to the local list
	 * and sent over IM like a picture.
	 */
	public void onRecordFinished(String fileName, long duration) {
		IMMessage messageModel = new IMMessage();
		messageModel.setDirection(MsgDirection.Send);
		messageModel.setBody(fileName);
		messageModel.setMsgType(MsgType.Media);
		messageModel.setMsgTime(System.currentTimeMillis());
		messageModel.setShouldShowTime(DateUtil.checkShowInterval(activity));
		messageModel.setRecordTime(duration);
		// YSBH comes from the app's doctor info, while DDBH and the session id come from the chat
		// session.
		messageModel.setYSBH(activity.getDoctorApp().getDoctorInfo().getYSBH());
		messageModel.setDDBH(activity.session.getDDBH());
		messageModel.setSessionId(activity.session.getSessionId());
		messageModel.setInfoType(InfoType.Im);
		// The message is listed before sending, so it appears without waiting for the network.
		activity.messages.add(messageModel);
		activity.adapter.notifyDataSetChanged();
		// ChatSendProgressCallback gets the same IMMessage object that sits in messages.
		ConnectionManager.getInstance().sendMessage2(activity.session.getDDBH(),
				messageModel.getSessionId(), MsgType.Media, fileName,
				new ChatSendProgressCallback(activity, messageModel));
	}
}
