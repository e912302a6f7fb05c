/*
 * Receives incoming chat messages from the messaging SDK and turns text, image and voice messages
 * into saved IMMessage records. Each saved message also refreshes the matching consultation row
 * (JB_Message) with the sender's name, pinyin forms and head image. UI screens register Handlers
 * and a chat target through the setters, and this singleton keeps them in shared fields.
 * OnReceivedMessage uses the chat target to send a message straight to the open chat, or else
 * broadcasts it and raises a notification. Offline messages go through the same conversion and are
 * then broadcast by session.
 */
package com.lanrerex.kkzxysb.im;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lanrerex.kkzxysb.api.ImDao;
import com.lanrerex.kkzxysb.api.PatientsDao;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgState;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.JB_Message;
import com.lanrerex.kkzxysb.model.UserInfo;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ActivityUtil;
import com.lanrerex.kkzxysb.util.ChatIdUtil;
import com.lanrerex.kkzxysb.util.DateUtil;
import com.lanrerex.kkzxysb.util.ECDebugStrings;
import com.lanrerex.kkzxysb.util.Logger;
import com.lanrerex.kkzxysb.util.PinyinUtils;
import com.lanrerex.kkzxysb.util.PreferenceUtils;
import com.yuntongxun.ecsdk.ECChatManager.OnDownloadMessageListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public class ChattingHelper implements OnChatReceiveListener,
        OnDownloadMessageListener {

    /**
     * Created on the first getInstance call; ConnectionManager.onInitialized registers this same
     * object as the SDK's receive listener.
     */
    static ChattingHelper instance;
    /**
     * Set together with chatDdbh by setChatTarget; OnReceivedMessage compares an incoming
     * message's session ID and DDBH against these two values.
     */
    public String chatSessionId;
    public String chatDdbh;
    /**
     * Gets what=1 with the SDK message ID as obj when a message belongs to the current chat
     * target.
     */
    private Handler chatHandler;
    /**
     * Gets arg1=0 whenever updateJbMessage decides the consultation list changed.
     */
    private Handler refreshHandler;
    /**
     * Gets arg1=0 with the updated JB_Message as obj; obj is null when no row existed for the
     * session.
     */
    private Handler messageHandler;
    private ChattingHelper() {
    }

    public static ChattingHelper getInstance() {
        if (instance == null) {
            instance = new ChattingHelper();
        }
        return instance;
    }

    /** 发现消息广播消息 参数：sessionId */
    public static void broadcastSessionMessage(Context ctx,
            ECMessage message) {
        // Receivers get only the sessionId extra and must reload the message from storage.
        Intent intent = new Intent("com.lanrerex.kkzxysb.action.ACTION_TEXT_IMAGE_CONSULT_NEW_MESSAGE_RECEIVE");
        intent.putExtra("sessionId", message.getSessionId());
        ctx.sendBroadcast(intent);
    }

    /** 更新咨询会话人员信息 */
    private void updateJbMessage(IMMessage msg) {
        JB_Message existsJbJb = null;
        // The row is keyed by both session ID (HYBH) and doctor number (YSBH), so one session seen
        // under two doctors gives two separate rows.
        existsJbJb = (JB_Message) PatientsDao.getInstance().findFirst(
                Selector.from(JB_Message.class).where("HYBH", "=", msg.getSessionId())
                        .and("YSBH", "=", msg.getYSBH()));

        // 表里当前会话不存在就要刷新医生咨询表数据
        boolean shouldUpdate = false;

        // A missing row is not inserted here. Instead the refresh_jb_messages preference is set
        // and the change still counts as an update, so both handlers are told.
        if (existsJbJb == null) {
            PreferenceUtils.putValue(getContext(),
                    "refresh_jb_messages", true);
            shouldUpdate = true;
        } else {
            // A name change also recomputes the three pinyin fields so they stay in step with XM.
            // A message without user data has a null nickname, which differs from any stored name,
            // so XM becomes null.
            if (existsJbJb.getXM() == null
                    || !existsJbJb.getXM().equals(msg.getNickName())) {
                existsJbJb.setXM(msg.getNickName());
                existsJbJb.setPinYinName(PinyinUtils.toPinyin(msg.getNickName()));
                existsJbJb.setPinYinHead(PinyinUtils.getPinyinInitial(msg
                        .getNickName()));
                existsJbJb.setPinYinHeadChars(PinyinUtils.getPinyinHeadChars(msg
                        .getNickName()));
                shouldUpdate = true;
            }
            if (existsJbJb.getZPURL() == null
                    || !existsJbJb.getZPURL().equals(msg.getHeadImage())) {
                existsJbJb.setZPURL(msg.getHeadImage());
                shouldUpdate = true;
            }
            // The row is written only when the name or head image actually changed.
            if (shouldUpdate)
                PatientsDao.getInstance().updateRecord(existsJbJb);
        }
        // 通知刷新咨询会话列表
        if (refreshHandler != null && shouldUpdate) {
            Message m = new Message();
            m.arg1 = 0;
            refreshHandler.sendMessage(m);
        }
        // 通知并附带更新后的会话
        if (messageHandler != null && shouldUpdate) {
            Message m = new Message();
            m.arg1 = 0;
            m.obj = existsJbJb;
            messageHandler.sendMessage(m);
        }
    }

    private void log(String msg) {
        Logger.log(this.getClass().getSimpleName() + ":" + msg);
    }

    /** 应用全局上下文 */
    public static Context getContext() {
        return DoctorApp.getInstance();
    }

    @Override
    public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage msg) {
        log("OnReceiveGroupNoticeMessage " + ECDebugStrings.describeGroupNotice(msg));
    }

    @Override
    public void OnReceivedMessage(ECMessage msg) {
        // Prefixes are stripped first, so the session ID compared below and stored by
        // convertMessage is the stripped form.
        ChatIdUtil.stripAllPrefixes(msg);
        log("OnReceivedMessage " + ECDebugStrings.describeMessage(msg));
        // Conversion and saving happen before the doctor check, so a message is stored even when
        // no doctor info is loaded; it is just not delivered or notified.
        IMMessage message = convertMessage(msg); // IM消息入库
        if (DoctorApp.getInstance().getDoctorInfo() == null) {
            return;
        }
        if (message == null)
            return;
        // Example: with target session "A" and DDBH "D1", a message from A carrying D1 goes to
        // chatHandler. One from A carrying D2, or with no DDBH, takes the broadcast branch.
        if (chatHandler != null && msg.getSessionId().equals(chatSessionId) && !TextUtils.isEmpty(message.getDDBH()) && message.getDDBH().
                equals(chatDdbh)) {

            Message m = new Message();
            m.what = 1;
            m.obj = msg.getMsgId();
            chatHandler.sendMessage(m);
            // The open chat is updated either way, but a notification is shown only when the app
            // is in the background.
            if (!ActivityUtil.isAppOnForeground(getContext())){//程序处在后台
                Log.e("IMChattingHelp","后台消息");
                DoctorApp.getInstance().getDataManager().notifyChatMessage(getContext(),message);
            }
        }else{
            // Messages for any other session or order are broadcast and always raise a
            // notification.
            broadcastSessionMessage(getContext(), msg);
            DoctorApp.getInstance().getDataManager().notifyChatMessage(getContext(),message);
        }
    }

    /**
     * Builds, saves and returns an IMMessage. Returns null for a missing or empty body and for any
     * type other than TXT, IMAGE and VOICE. A non-null result also updates the consultation row.
     */
    public IMMessage convertMessage(ECMessage msg) {

        // Read once; it may be null, in which case the recipient ID stands in for the doctor
        // number below.
        YSJBXX ysinfo = DoctorApp.getInstance().getDoctorInfo();
        IMMessage message = null;
        // An empty body string also counts as no message, and nothing is saved or updated.
        if (msg.getBody() == null
                || TextUtils.isEmpty(msg.getBody().toString())) {
            return message;
        }
        switch (msg.getType()) {
            case TXT:
                ECTextMessageBody msgText = (ECTextMessageBody) msg.getBody();
                message = new IMMessage();
                // User data is the JSON written by ConnectionManager.sendMessage2 on the sender's
                // side. If parsing fails, head image, nickname and DDBH stay null and the message
                // is still saved.
                String userDataJsonStr = msg.getUserData();
                log("userDataJsonStr=" + userDataJsonStr);
                if (!TextUtils.isEmpty(userDataJsonStr)) {
                    try {
                        UserInfo userInfo = new Gson().fromJson(userDataJsonStr,
                                UserInfo.class);
                        message.setHeadImage(userInfo.getImage());
                        message.setNickName(userInfo.getName());
                        message.setDDBH(userInfo.getDdbh());
                    } catch (JsonSyntaxException e) {
                        log("JsonSyntaxException=" + e.getMessage());
                    }
                }
                message.setDirection(MsgDirection.Receive);
                message.setBody(msgText.getMessage() + "");// 消息体
                message.setMsgType(MsgType.Text);// 消息类型
                // Text messages keep this local receive time, while image and voice messages
                // replace it with the server time further down.
                message.setMsgTime(System.currentTimeMillis());// 本地接收时间
                message.setProcessing(100);// 进度
                message.setMsgId(msg.getMsgId());// 通讯云消息ID
                message.setToUser(msg.getTo());// 接收者
                // 是否显示时间
                message.setShouldShowTime(DateUtil.checkShowInterval(getContext()));
                message.setSessionId(msg.getSessionId());
                // Received messages are stored as SendSuccess, so the chat view shows no pending
                // or failed state for them.
                message.setState(MsgState.SendSuccess);
                if (ysinfo != null) {
                    message.setYSBH(ysinfo.getYSBH());// 隔离不同用户消息，与医生编号相关
                    message.setToUserHeadImage(ysinfo.getYSZP());
                    message.setToUserNickName(ysinfo.getXM());
                } else {
                    message.setYSBH(msg.getTo());// 隔离不同用户消息，与医生编号相关
                }
                message.setUnread(true);
                message.setInfoType(InfoType.Im);
                // A failed save is only printed. The message is still returned and still updates
                // the consultation row.
                try {
                    ImDao.getInstance().saveImMessage(message);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case IMAGE:
            case VOICE:
                // The IMAGE and VOICE cases share this path because both bodies are file bodies
                // with a remote URL.
                ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
                message = new IMMessage();

                String userDataJsonStr2 = msg.getUserData();
                log("userDataJsonStr=" + userDataJsonStr2);
                if (!TextUtils.isEmpty(userDataJsonStr2)) {
                    try {
                        UserInfo userInfo = new Gson().fromJson(
                                userDataJsonStr2, UserInfo.class);
                        message.setHeadImage(userInfo.getImage());
                        message.setNickName(userInfo.getName());
                        message.setDDBH(userInfo.getDdbh());
                    } catch (JsonSyntaxException e) {
                        log("JsonSyntaxException=" + e.getMessage());
                    }

                }
                message.setDirection(MsgDirection.Receive);
                // The body holds the thumbnail URL (a voice's file URL), and the full image goes to
                // BigImageUrl; a null thumbnail becomes "null".
                message.setBody((body instanceof ECImageMessageBody ? ((ECImageMessageBody) body).getThumbnailFileUrl() : body.getRemoteUrl()) + "");// 消息体
                // Voice messages are stored under MsgType.Media, which sendMessage2 maps back to
                // VOICE.
                message.setMsgType(body instanceof ECImageMessageBody ? MsgType.Image : MsgType.Media);// 消息类型
                // For a voice message the big-image URL and the body hold the same remote URL.
                message.setBigImageUrl(body.getRemoteUrl());//大图地址
                message.setMsgTime(System.currentTimeMillis());// 本地接收时间
                message.setProcessing(100);// 进度
                message.setMsgId(msg.getMsgId());// 通讯云消息ID
                // This second setMsgTime call replaces the local time set a few lines above, so
                // file messages keep the server time.
                message.setMsgTime(msg.getMsgTime());// 服务器接收到时间
                message.setToUser(msg.getTo());// 接收者
                // 是否显示时间
                message.setShouldShowTime(DateUtil.checkShowInterval(getContext()));
                message.setSessionId(msg.getSessionId());
                message.setState(MsgState.SendSuccess);
                message.setUnread(true);
                if (ysinfo != null) {
                    message.setYSBH(ysinfo.getYSBH());// 隔离不同用户消息，与医生编号相关
                    message.setToUserHeadImage(ysinfo.getYSZP());
                    message.setToUserNickName(ysinfo.getXM());
                } else {
                    message.setYSBH(msg.getTo());// 隔离不同用户消息，与医生编号相关
                }
                message.setInfoType(InfoType.Im);
                // 保存本地数据库
                try {
                    ImDao.getInstance().saveImMessage(message);
                } catch (DbException e1) {
                    e1.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Only TXT, IMAGE and VOICE reach here with a message; other types return null without
        // touching the consultation row.
        if (message != null) {
            updateJbMessage(message); // 更新咨询面板
        }
        return message;
    }

    public void setRefreshHandler(Handler refreshHander) {
        this.refreshHandler = refreshHander;
    }

    /**
     * Passing a null handler turns off direct delivery, and every later message then takes the
     * broadcast-and-notify branch.
     */
    public void setChatTarget(Handler h, String sessionId, String ddbh) {
        this.chatHandler = h;
        this.chatSessionId = sessionId;
        this.chatDdbh = ddbh;
    }
    public void setMessageHandler(Handler messageHander){
    	this.messageHandler =messageHander;
    }

    /**
     * OnDownloadMessageListener
     */
    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage msg) {
        // Downloads are only logged after their prefixes are stripped; no record is updated here.
        ChatIdUtil.stripAllPrefixes(msg);
        log("onDownloadMessageComplete  " + ECDebugStrings.describeError(error)
                + " " + ECDebugStrings.describeMessage(msg));
    }

    @Override
    public int onGetOfflineMessage() {
        log("onGetOfflineMessage");
        return -1;
    }

    @Override
    public void onOfflineMessageCount(int count) {
        log("onOfflineMessageCount count=" + count);
    }

    @Override
    public void onProgress(String msgid, int total, int progress) {
        log("onProgress msgId=" + msgid + " totalByte=" + total
                + " progressByte=" + progress);
    }

    @Override
    public void onReceiveDeskMessage(ECMessage msg) {
        ChatIdUtil.stripAllPrefixes(msg);
        log("onReceiveDeskMessage " + ECDebugStrings.describeMessage(msg));
    }

    @Override
    public void onReceiveMessageNotify(ECMessageNotify notify) {
        log("onReceiveMessageNotify " + ECDebugStrings.describeNotify(notify));
    }

    /** 离线消息回执 */
    @Override
    public void onReceiveOfflineMessage(List<ECMessage> messages) {
        StringBuilder sb = new StringBuilder();
        for (ECMessage ecMessage : messages) {
            ChatIdUtil.stripAllPrefixes(ecMessage);
            sb.append(ECDebugStrings.describeMessage(ecMessage)).append("\r\n");
        }
        log("onReceiveOfflineMessage " + sb.toString());

        // 收取离线消息后刷新UI
        for (ECMessage message : messages) {
            // A null sender is not skipped.
            if (message.getForm() != null // 去除自己发出消息
                    && message.getForm().equals(message.getTo()))
                continue;
            // A message that yields null is neither stored nor broadcast.
            if (convertMessage(message) == null)
                continue;
            // Unlike OnReceivedMessage, offline messages are only broadcast: the open chat handler
            // is not called and no notification is raised.
            if (DoctorApp.getInstance().getDoctorInfo() != null) {
                broadcastSessionMessage(getContext(), message);
            }
        }
    }
    @Override
    public void onReceiveOfflineMessageCompletion() {
    	// Only logs; the offline messages were already handled in onReceiveOfflineMessage.
    	Log.e("IMChattingHelper","收取消息被调用");

    }

    @Override
    public void onServicePersonVersion(int version) {
        log("onServicePersonVersion version=" + version);
    }

    @Override
    public void onSoftVersion(String version, int updateMode) {
        log("onSoftVersion version=" + version + " sUpdateMode=" + updateMode);
    }
}
