// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk), which is not served: the IM client. It talks to the
// IM endpoints of the DoctorApi stand-in server (/im/login, /im/send, /im/file, /im/fetch) at the address in system property
// "ecsdk.server" (default http://127.0.0.1:18080) on one worker thread: login, send, and while logged in a poll of
// /im/fetch every "ecsdk.poll" ms (default 1000). Every callback is answered on the main thread.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yuntongxun.ecsdk.core.app.AppContext;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ECDevice {
    public enum ECConnectState { CONNECTING, CONNECT_SUCCESS, CONNECT_FAILED }

    public enum NotifyMode { IN_NOTIFY, NOT_NOTIFY }

    public interface InitListener {
        void onInitialized();

        void onError(Exception e);
    }

    public interface OnECDeviceConnectListener {
        void onConnect();

        void onDisconnect(ECError error);

        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    static ScheduledExecutorService worker;
    private static ScheduledFuture<?> poll;
    /** The logged-in user id, null while logged out. */
    static volatile String user;
    private static OnECDeviceConnectListener connectListener;
    private static OnChatReceiveListener chatListener;
    private static final ECChatManager chatManager = new ECChatManager();

    public static boolean isInitialized() {
        return worker != null;
    }

    public static void initial(Context context, InitListener listener) {
        AppContext.setContext(context.getApplicationContext());
        worker = Executors.newSingleThreadScheduledExecutor();
        onMain(listener::onInitialized);
    }

    public static void unInitial() {
        if (worker != null) {
            worker.shutdownNow();
        }
        worker = null;
        user = null;
        connectListener = null;
        chatListener = null;
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        connectListener = listener;
    }

    public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
        chatListener = listener;
    }

    public static ECChatManager getECChatManager() {
        return isInitialized() ? chatManager : null;
    }

    public static void login(ECInitParams params) {
        final String userid = params.getUserid();
        final ScheduledExecutorService w = worker;
        w.execute(() -> {
            ECError error;
            try {
                JSONObject reply = new JSONObject(http("/im/login?user=" + URLEncoder.encode(userid, "UTF-8"), null, null));
                error = new ECError(reply.getInt("code"), reply.optString("msg"));
            } catch (Exception e) {
                error = new ECError(-1, String.valueOf(e));
            }
            if (error.errorCode == 200) {
                stopPolling();
                user = userid;
                long every = Long.getLong("ecsdk.poll", 1000);
                poll = w.scheduleWithFixedDelay(() -> fetch(userid), every, every, TimeUnit.MILLISECONDS);
            }
            final ECError result = error;
            onMain(() -> {
                if (connectListener != null) {
                    // Only the final state is reported here. CONNECTING is never sent, while the
                    // SDK reports it before the login result.
                    connectListener.onConnectState(result.errorCode == 200 ? ECConnectState.CONNECT_SUCCESS
                            : ECConnectState.CONNECT_FAILED, result);
                }
            });
        });
    }

    public static void logout(NotifyMode mode, final OnLogoutListener listener) {
        worker.execute(() -> {
            stopPolling();
            user = null;
            onMain(listener::onLogout);
        });
    }

    private static void stopPolling() {
        if (poll != null) {
            poll.cancel(false);
        }
    }

    /** Hands each message the server holds for the user to the chat listener. */
    private static void fetch(String userid) {
        try {
            JSONArray list = new JSONArray(http("/im/fetch?user=" + URLEncoder.encode(userid, "UTF-8"), null, null));
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.getJSONObject(i);
                ECMessage.Type type;
                ECMessageBody body;
                String kind = json.optString("type");
                if ("TXT".equals(kind)) {
                    type = ECMessage.Type.TXT;
                    body = new ECTextMessageBody(json.optString("text"));
                } else if ("IMAGE".equals(kind) || "VOICE".equals(kind)) {
                    type = ECMessage.Type.valueOf(kind);
                    ECFileMessageBody file = type == ECMessage.Type.IMAGE ? new ECImageMessageBody() : new ECVoiceMessageBody();
                    file.setFileName(json.optString("fileName"));
                    file.setRemoteUrl(json.optString("fileUrl"));
                    body = file;
                } else {
                    Log.w("ECDevice", "skipped a message of type " + kind);
                    continue;
                }
                final ECMessage msg = new ECMessage(type);
                msg.setDirection(ECMessage.Direction.RECEIVE);
                msg.setMsgId(json.optString("msgId"));
                msg.setMsgTime(json.optLong("time"));
                msg.setFrom(json.optString("from"));
                msg.setTo(json.optString("to"));
                msg.setUserData(json.optString("userData"));
                msg.setBody(body);
                onMain(() -> {
                    if (chatListener != null) {
                        chatListener.OnReceivedMessage(msg);
                    }
                });
            }
        } catch (Exception e) {
            // A failed poll is only logged, and polling carries on at the same pace. The connect
            // listener hears nothing, unlike the SDK, which reports a lost link through
            // onConnectState.
            Log.w("ECDevice", "fetch failed: " + e);
        }
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * GET path from the server, or POST body to it when body is not null, reporting the bytes written to
     * progress. Returns the answer's text.
     */
    static String http(String path, final byte[] body, final Progress progress) throws IOException {
        String server = System.getProperty("ecsdk.server", "http://127.0.0.1:18080");
        HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
        try {
            if (body != null) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    for (int done = 0; done < body.length; ) {
                        int n = Math.min(8192, body.length - done);
                        out.write(body, done, n);
                        done += n;
                        if (progress != null) {
                            progress.written(body.length, done);
                        }
                    }
                }
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream i = in) {
                return new String(i.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }

    interface Progress {
        void written(int total, int done);
    }
}
