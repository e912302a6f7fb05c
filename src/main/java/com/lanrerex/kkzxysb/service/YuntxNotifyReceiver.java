/*
 * Takes incoming chat events from the messaging SDK and turns received text and image messages
 * into stored IMMessage records. Each received message has its IDs passed through
 * ChatIdUtil.stripAllPrefixes, is logged, and is converted by toIMMessage, which also saves it
 * through ImDao. The result is then handed to the app data manager. The nested NotifyService is
 * the started-service entry point: it reads an operation code and a message type from the intent,
 * initializes ConnectionManager on first use, and forwards the parcelled message to
 * ChattingHelper.
 */
package com.lanrerex.kkzxysb.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgState;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.im.ChattingHelper;
import com.lanrerex.kkzxysb.im.ConnectionManager;
import com.lanrerex.kkzxysb.util.ECDebugStrings;
import com.lanrerex.kkzxysb.util.StringUtils;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ChatIdUtil;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.UserInfo;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

public class YuntxNotifyReceiver extends ECNotifyReceiver {

	public YuntxNotifyReceiver(){
		
	}
	
	@Override
	public void onReceivedMessage(Context context, ECMessage msg) {
		// Runs before logging and saving, so both see the message as stripAllPrefixes leaves it.
		ChatIdUtil.stripAllPrefixes(msg);
		LogUtils.e("nickname="+ECDebugStrings.describeMessage(msg));
		saveReceivedMessage(context, msg);
	}

	@Override
	public void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage message) {
		
	}
    
	@Override
	public void onCallArrived(Context context, Intent intent) {
		logDebug("onCallArrived ");

	}
    
    /**
     * The result of toIMMessage may be null (empty body, or a type other than text and image) and
     * is passed to notifyIndexMessage as is.
     */
    public void saveReceivedMessage(Context context,ECMessage ecMessage){
    	IMMessage imMessage = toIMMessage(ecMessage,context);
		DoctorApp.getInstance().getDataManager().notifyIndexMessage(context, imMessage);
    }
	
	/**
	 * Builds, persists and returns an IMMessage for text and image messages, and returns null when
	 * the body is null, its string form is empty, or the type is anything else. Both branches fill
	 * the same fields except body, message type, large-image URL and time. A failed database save
	 * is only printed, so the built message is still returned.
	 */
	public IMMessage toIMMessage(ECMessage ecMessage,Context context){
		IMMessage mb = null;
		// Read once up front; when no doctor info is loaded, the doctor number falls back to the
		// message's To field below.
		YSJBXX ysjbxx = DoctorApp.getInstance().getDoctorInfo();
		if(ecMessage.getBody()!=null && !TextUtils.isEmpty(ecMessage.getBody().toString())){
			switch (ecMessage.getType()) {
			case TXT:
				ECTextMessageBody ecTextMessageBody = (ECTextMessageBody)ecMessage.getBody();
				mb = new IMMessage();
				String userDataJsonStr =  ecMessage.getUserData();
				logDebug("userDataJsonStr="+userDataJsonStr);
				// User data is optional JSON; if it is malformed, the sender avatar, nickname and
				// DDBH stay unset and the message is still saved.
				if(!TextUtils.isEmpty(userDataJsonStr)){
					try{
						UserInfo ui = new Gson().fromJson(userDataJsonStr, UserInfo.class);
						mb.setHeadImage(ui.getImage());
						mb.setNickName(ui.getName());
						mb.setDDBH(ui.getDdbh());
					}catch(JsonSyntaxException e){
						logDebug("JsonSyntaxException="+e.getMessage());
					}
				}
				mb.setDirection(MsgDirection.Receive);
				mb.setBody(ecTextMessageBody.getMessage()+"");
				mb.setMsgType(MsgType.Text);
				// Text messages are stamped with the local receive time, unlike images, which end
				// up with the SDK message time.
				mb.setMsgTime(System.currentTimeMillis());
				mb.setProcessing(100);
				mb.setMsgId(ecMessage.getMsgId());
				mb.setToUser(StringUtils.removeHashPrefix(ecMessage.getTo()));
				mb.setShouldShowTime(DateUtil.checkShowInterval(context));
				
				Log.e("YuntxNotification session", ecMessage.getSessionId());
				
				mb.setSessionId(StringUtils.removeHashPrefix(ecMessage.getSessionId()));
				mb.setState(MsgState.SendSuccess);
				if(ysjbxx!=null){
					mb.setYSBH(StringUtils.removeHashPrefix(ysjbxx.getYSBH()));
					mb.setToUserHeadImage(ysjbxx.getYSZP());
					mb.setToUserNickName(ysjbxx.getXM());
				}else{
					mb.setYSBH(StringUtils.removeHashPrefix(ecMessage.getTo()));
				}
				mb.setUnread(true);
				mb.setInfoType(InfoType.Im);
				try {
					ImDao.getInstance().saveImMessage(mb);
				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			case IMAGE:
				ECImageMessageBody ecImageMessageBody = (ECImageMessageBody)ecMessage.getBody();
				mb = new IMMessage();
				String userDataJson =  ecMessage.getUserData();
				logDebug("userDataJsonStr="+userDataJson);
				if(!TextUtils.isEmpty(userDataJson)){
					try{
						UserInfo ui = new Gson().fromJson(userDataJson, UserInfo.class);
						mb.setHeadImage(ui.getImage());
						mb.setNickName(ui.getName());
						mb.setDDBH(ui.getDdbh());
					}catch(JsonSyntaxException e){
						logDebug("JsonSyntaxException="+e.getMessage());
					}
				
				}
				mb.setDirection(MsgDirection.Receive);
				// The body holds the thumbnail URL while the full-size URL goes in bigImageUrl;
				// appending "" turns a null thumbnail URL into the text "null".
				mb.setBody(ecImageMessageBody.getThumbnailFileUrl()+"");
				mb.setMsgType(MsgType.Image);
				mb.setBigImageUrl(ecImageMessageBody.getRemoteUrl());
				mb.setMsgTime(System.currentTimeMillis());
				mb.setProcessing(100);
				mb.setMsgId(ecMessage.getMsgId());
				// Overrides the local time set a few lines above, so image messages keep the SDK's
				// own message time.
				mb.setMsgTime(ecMessage.getMsgTime());
				mb.setToUser(StringUtils.removeHashPrefix(ecMessage.getTo()));
				mb.setShouldShowTime(DateUtil.checkShowInterval(context));
				mb.setSessionId(StringUtils.removeHashPrefix(ecMessage.getSessionId()));
				mb.setState(MsgState.SendSuccess);
				mb.setUnread(true);

				if(ysjbxx!=null){
					mb.setYSBH(StringUtils.removeHashPrefix(ysjbxx.getYSBH()));
					mb.setToUserHeadImage(ysjbxx.getYSZP());
					mb.setToUserNickName(ysjbxx.getXM());
				}else{
					mb.setYSBH(StringUtils.removeHashPrefix(ecMessage.getTo()));
				}
				
				mb.setInfoType(InfoType.Im);
				try {
					ImDao.getInstance().saveImMessage(mb);
				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
		return mb;
	}
    
    @Override
	public void onReceiveMessageNotify(Context context, 
			ECMessageNotify notice) {
		 // Message notifies are only logged here; ChattingHelper receives them through
		 // NotifyService for message type 20.
		 LogUtils.e("什么时候被调用");
	}
    
    @Override
	public void onNotificationClicked(Context context, int sessionNum, String sessionTitle) {
        logDebug("onNotificationClicked notifyType=" + sessionNum + " sender=" + sessionTitle);
	}
    
    
	/**
	 * Debug lines are prefixed with the runtime class's simple name, e.g.
	 * "YuntxNotifyReceiver:onCallArrived ".
	 */
	void logDebug(String msg) {
		LogUtils.d( getClass().getSimpleName()+":"+msg);
	}

	/**
	 * 
	 * 云通讯消息接收类
	 * 
	 *
	 */
	public static class NotifyService extends Service {

		@Override
		public void onStart(Intent intent, int startId) {
			super.onStart(intent, startId);
			// onStartCommand exists only from API level 5, so dispatching here only below that
			// level keeps each start from being handled twice.
			if (Build.VERSION.SDK_INT < 5) {
				dispatchOpCode(intent);
			}
		}

		/**
		 * On API level 5 and above every start request arrives here, and the return value from
		 * Service is kept unchanged.
		 */
		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			dispatchOpCode(intent);
			return super.onStartCommand(intent, flags, startId);
		}

		@Override
		public IBinder onBind(Intent intent) {
			// Returning null means the service can only be started, not bound.
			return null;
		}

		/**
		 * A missing or 0 opcode ends dispatch before ConnectionManager is touched. Any other value
		 * first makes sure ConnectionManager is initialized with this service, and then only
		 * opcode 2 is acted on.
		 */
		private void dispatchOpCode(Intent intent) {
			if (intent != null) {
				int cmdOpCode = intent.getIntExtra("service_opt_code", 0);
				if (cmdOpCode == 0) {
					return;
				}

				if (!ConnectionManager.isInitialized()) {
					ConnectionManager.init(this);
				}

				switch (cmdOpCode) {
				case 2:
					dispatchMessageType(intent);
					break;
				default:
					break;
				}
			}
		}

		private void dispatchMessageType(Intent intent) {
			if (intent != null) {
				// A missing message_type (-1) is ignored. Types 17, 19 and 20 each read the same
				// "sdk_im_message" extra but cast it to a different SDK class and call the
				// matching ChattingHelper handler; any other type is dropped.
				int messageType = intent.getIntExtra("message_type", -1);
				if (messageType == -1) {
					return;
				}
				switch (messageType) {
				case 17:
					ECMessage msg = (ECMessage) intent
							.getParcelableExtra("sdk_im_message");
					ChattingHelper.getInstance().OnReceivedMessage(msg);
					break;
				case 19:
					ECGroupNoticeMessage groupMsg = (ECGroupNoticeMessage) intent
							.getParcelableExtra("sdk_im_message");
					ChattingHelper.getInstance()
							.OnReceiveGroupNoticeMessage(groupMsg);
					break;
				case 20:
					ECMessageNotify notice = (ECMessageNotify) intent
							.getParcelableExtra("sdk_im_message");
					ChattingHelper.getInstance().onReceiveMessageNotify(notice);
					break;
				default:
					break;
				}
			}
		}
	}
}
