/*
 * Drives the messaging SDK connection and sends outgoing chat messages. init records the context
 * and login mode, then reaches onInitialized either through ECDevice.initial or directly.
 * onInitialized builds login parameters from the doctor info, registers this object and
 * ChattingHelper as listeners, and logs in. Connection state changes are stored in connectState
 * and broadcast, and logout ends in onLogout, which uninitializes the SDK. sendMessage2 wraps
 * doctor details into each message's user data and hands sending status to SendListenerWrapper.
 */
package com.lanrerex.kkzxysb.im;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanrerex.photopick.base.DoctorApp;
import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.model.UserInfo;
import com.lanrerex.kkzxysb.model.YSJBXX;
import com.lanrerex.kkzxysb.util.ChatIdUtil;
import com.lanrerex.kkzxysb.util.Logger;
import com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;
import com.yuntongxun.ecsdk.ECDevice.InitListener;
import com.yuntongxun.ecsdk.ECDevice.OnECDeviceConnectListener;
import com.yuntongxun.ecsdk.ECDevice.OnLogoutListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

public class ConnectionManager implements InitListener,
        OnECDeviceConnectListener, OnLogoutListener {

    private ECInitParams initParams;
    private static ConnectionManager instance;
    /**
     * Stays CONNECT_FAILED until init sets CONNECTING; after that it holds whatever state the SDK
     * last reported, and it is reset by onLogout.
     */
    private ECConnectState connectState = ECConnectState.CONNECT_FAILED;

    private ConnectionManager() {
    }

    /**
     * Set by init and used for every broadcast, so init must run before any connection callback
     * arrives.
     */
    private Context context;
    /**
     * Overwritten by each init call and used by onInitialized when it builds the login parameters.
     */
    private ECInitParams.LoginMode loginMode = ECInitParams.LoginMode.FORCE_LOGIN;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * 初始化通讯云
     */
    public static void init(Context context) {
        ConnectionManager.init(context, ECInitParams.LoginMode.FORCE_LOGIN);
    }

    /**
     * 初始化通讯云
     */
    public static void init(Context context, ECInitParams.LoginMode mode) {
        getInstance().log("[init] start regist.. ctx=" + context + " mode=" + mode.name());
        getInstance().loginMode = mode;
        getInstance().context = context;

        // Both branches end in onInitialized: ECDevice.initial reports back through this object as
        // its InitListener, and an SDK that is already set up gets called directly.
        if (!ECDevice.isInitialized()) {
            getInstance().connectState = ECConnectState.CONNECTING;
            ECDevice.initial(context, getInstance());
        } else {
            getInstance().connectState = ECConnectState.CONNECTING;
            getInstance().onInitialized();
        }

    }

    /**
     * 注销IM登入
     */
    public static void logout(boolean force) {
        // force picks IN_NOTIFY and otherwise NOT_NOTIFY. Passing this instance as the listener
        // means onLogout runs when the SDK finishes logging out.
        if (ECDevice.isInitialized()) {
            ECDevice.logout(
                    force ? ECDevice.NotifyMode.IN_NOTIFY : ECDevice.NotifyMode.NOT_NOTIFY,
                    getInstance());
            reset();
        }
    }

    public static ECConnectState getConnectState() {
        return getInstance().connectState;
    }

    public static void reset() {
    }

    public static boolean isInitialized() {
        return ECDevice.isInitialized();
    }

    /**
     * 从文件完整名称解析出文件扩展名
     *
     * @param fileName 文件名称
     * @return 文件扩展名
     */
    private String extractExtension(String fileName) {
        String ext = "";
        int pos = fileName.lastIndexOf(".");
        if (pos != -1) {
            ext = fileName.substring(pos + 1);
        }

        return ext;
    }

    /**
     * Package-private so SendListenerWrapper can log through its owner under the ConnectionManager
     * prefix.
     */
    void log(String msg) {
        Logger.log(this.getClass().getSimpleName() + ":" + msg);
    }

    /**
     * 即时通讯发送聊天消息
     */
    public void sendMessage2(String ddbh, String to, MsgType msgType, String content,
                             OnSendMessageListener listener) {

        // Any exception, including one from missing doctor info, is only logged. The listener is
        // then never called, so the caller gets no completion for that message.
        try {
            ECMessage msg = null;
            ECMessageBody msgBody = null;
            switch (msgType) {
                case Text:
                    msg = ECMessage.createECMessage(ECMessage.Type.TXT);

                    YSJBXX ysinfo = DoctorApp.getInstance().getDoctorInfo();
                    UserInfo userInfo = new UserInfo();
                    userInfo.setImage(ysinfo.getYSZP());
                    userInfo.setName(ysinfo.getXM());
                    userInfo.setDdbh(ddbh);
                    // The three fields are joined with '#', and a null field becomes empty. For
                    // example "H", null and "3" give "H##3".
                    userInfo.setYsjbxx((ysinfo.getYYMC() == null ? "" : ysinfo
                            .getYYMC()) + "#"
                            + (ysinfo.getKSMC() == null ? "" : ysinfo.getKSMC())
                            + "#"
                            + (ysinfo.getZCBH() == null ? "" : ysinfo.getZCBH()));

                    // The receiving side's ChattingHelper.convertMessage reads image, name and
                    // ddbh back out of this JSON.
                    msg.setUserData(new Gson().toJson(userInfo));

                    msgBody = new ECTextMessageBody(content);
                    log("send text " + content);
                    break;
                case Image:
                case Media:
                    // Image becomes IMAGE and Media becomes VOICE, the reverse of the mapping used
                    // when messages are received.
                    msg = ECMessage.createECMessage(msgType == MsgType.Image ? ECMessage.Type.IMAGE : ECMessage.Type.VOICE);

                    YSJBXX ysinfo2 = DoctorApp.getInstance().getDoctorInfo();
                    UserInfo userInfo2 = new UserInfo();
                    userInfo2.setImage(ysinfo2.getYSZP());
                    userInfo2.setName(ysinfo2.getXM());
                    userInfo2.setDdbh(ddbh);
                    userInfo2.setYsjbxx((ysinfo2.getYYMC() == null ? "" : ysinfo2
                            .getYYMC()) + "#"
                            + (ysinfo2.getKSMC() == null ? "" : ysinfo2.getKSMC())
                            + "#"
                            + (ysinfo2.getZCBH() == null ? "" : ysinfo2.getZCBH()));

                    msg.setUserData(new Gson().toJson(userInfo2));

                    // A voice message carries its recorded file as an image carries its picture.
                    msgBody = msgType == MsgType.Image ? new ECImageMessageBody() : new ECVoiceMessageBody();
                    // For file messages, content is a local file path rather than message text.
                    File file = new File(content);
                    ((ECFileMessageBody) msgBody).setFileName(file.getName());
                    ((ECFileMessageBody) msgBody).setFileExt(extractExtension(file.getName()));
                    ((ECFileMessageBody) msgBody).setLocalUrl(file.getAbsolutePath().toString());
                    log("send " + msgType + " Name=" + file.getName() + " Ext=" + extractExtension(file.getName()) + " AbsolutePath=" + file.getAbsolutePath().toString());

                    break;
            }// 设置消息接收者
            msg.setTo(to);
            msg.setBody(msgBody);
            // Completion runs ChatIdUtil.stripPrefixes in SendListenerWrapper, so the caller sees
            // the message after the prefix handling is undone.
            ChatIdUtil.prepareForSend(msg);
            ECDevice.getECChatManager().sendMessage(msg,
                    new SendListenerWrapper(this, listener));
        } catch (Exception e) {
            log("send message fail , e=" + e.getMessage());
        }
    }

    @Override
    public void onConnect() {
    }

    @Override
    public void onConnectState(ECConnectState state, ECError error) {
        log("onConnectState state=" + state + " error=" + error);
        // Error 175004 sends the kick-off broadcast carrying the SDK's error text; any other
        // failure sends the network broadcast instead.
        if (state == ECConnectState.CONNECT_FAILED) {

            if (error.errorCode == 175004) {
                Intent intent = new Intent("com.yuntongxun.Intent_ACTION_KICK_OFF");
                intent.putExtra("kickoffText", error.errorMsg);
                context.sendBroadcast(intent);
            } else {
                Intent intent = new Intent(
                        "com.yuntongxun.Intent_ACTION_NETWORK_CONTENT");
                context.sendBroadcast(intent);
            }
        }

        // The state is recorded for every report, not just failures, and the connect broadcast
        // carries the error code.
        getInstance().connectState = state;
        Intent intent = new Intent("com.yuntongxun.Intent_Action_SDK_CONNECT");
        intent.putExtra("error", error.errorCode);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDisconnect(ECError error) {
    }

    @Override
    public void onError(Exception exception) {
        log("onError " + exception.getMessage());
        // An initialization error undoes the SDK setup, so isInitialized no longer reports a ready
        // SDK to the next init call.
        ECDevice.unInitial();
    }

    @Override
    public void onInitialized() {
        getInstance().log("onInitialized");
        ECInitParams params = ECInitParams.createParams();
        // With no doctor info nothing is sent and connectState stays CONNECTING from init.
        YSJBXX user = DoctorApp.getInstance().getDoctorInfo();
        if (user != null) {
            params.reset();
            params.setUserid(user.getYSBH());
            params.setAppKey("YOUR_APP_KEY");
            params.setToken("YOUR_APP_TOKEN");
            params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
            params.setMode(getInstance().loginMode);
            // Both listeners are registered before login, so the first connection report and the
            // first received messages reach these objects.
            ECDevice.setOnDeviceConnectListener(this);
            ECDevice.setOnChatReceiveListener(ChattingHelper.getInstance());

            // Login happens only if the SDK accepts the parameters; otherwise no connection report
            // follows.
            if (params.validate()) {
                ECDevice.login(params);
            }
        }
    }

    @Override
    public void onLogout() {
        // The state is marked failed before the SDK is torn down, so getConnectState reports a
        // failure right away.
        getInstance().connectState = ECConnectState.CONNECT_FAILED;

        ECDevice.unInitial();
        if (initParams != null && initParams.getInitParams() != null) {
            initParams.getInitParams().clear();
        }
        initParams = null;

        if (context != null) {
            context.sendBroadcast(new Intent("com.yuntongxun.ECDemo_logout"));
        }

    }
}
