// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): sends messages of the logged-in user through the
// DoctorApi stand-in server (POST /im/send; an image's or voice's file first goes to POST /im/file, whose URL the message
// carries). See ECDevice for the server address.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ECChatManager {
    public interface OnSendMessageListener {
        void onProgress(String msgId, int totalByte, int progressByte);

        void onSendMessageComplete(ECError error, ECMessage message);
    }

    public interface OnDownloadMessageListener {
        void onProgress(String msgId, int totalByte, int progressByte);

        void onDownloadMessageComplete(ECError error, ECMessage message);
    }

    ECChatManager() {
    }

    /** Sends on the worker thread; the listener hears the upload's progress and the result (errorCode 200 = sent). */
    public void sendMessage(final ECMessage msg, final OnSendMessageListener listener) {
        final String from = ECDevice.user;
        ECDevice.worker.execute(() -> {
            ECError error;
            try {
                if (from == null) {
                    throw new IllegalStateException("not logged in");
                }
                msg.setFrom(from);
                JSONObject json = new JSONObject().put("msgId", "").put("from", from).put("to", msg.getTo())
                        .put("type", msg.getType().name()).put("text", "").put("fileUrl", "").put("fileName", "")
                        .put("userData", msg.getUserData() == null ? "" : msg.getUserData());
                if (msg.getBody() instanceof ECTextMessageBody) {
                    json.put("text", ((ECTextMessageBody) msg.getBody()).getMessage());
                } else {
                    ECFileMessageBody file = (ECFileMessageBody) msg.getBody();
                    byte[] bytes = Files.readAllBytes(new File(file.getLocalUrl()).toPath());
                    JSONObject stored = new JSONObject(ECDevice.http("/im/file?name=" + URLEncoder.encode(file.getFileName(), "UTF-8"),
                            bytes, (total, done) -> ECDevice.onMain(() -> listener.onProgress(msg.getMsgId(), total, done))));
                    file.setRemoteUrl(stored.getString("url"));
                    json.put("fileUrl", file.getRemoteUrl()).put("fileName", file.getFileName());
                }
                JSONObject reply = new JSONObject(ECDevice.http("/im/send", json.toString().getBytes(StandardCharsets.UTF_8), null));
                error = new ECError(reply.getInt("code"), reply.optString("msg"));
                if (error.errorCode == 200) {
                    msg.setMsgId(reply.getString("msgId"));
                    msg.setMsgTime(reply.getLong("time"));
                }
            } catch (Exception e) {
                error = new ECError(-1, String.valueOf(e));
            }
            final ECError result = error;
            ECDevice.onMain(() -> listener.onSendMessageComplete(result, msg));
        });
    }
}
