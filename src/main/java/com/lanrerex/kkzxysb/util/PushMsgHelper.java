/*
 * Tracks per-doctor unread push messages in preferences and turns JPush intent extras into
 * PushMsgEx objects. recordUnreadMessage keeps a comma-separated id list under a key built from
 * the doctor number, ztlx and ztbh. It then adds one to the matching unread count and sends an
 * app-local broadcast. getUnreadCount and addUnreadCount read and change that count. The two parse
 * methods copy JPush's title, content type, id and text onto the object built from the extras
 * JSON.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lanrerex.kkzxysb.model.PushMsgEx;

/**
 * 推送消息的辅助类
 */
public class PushMsgHelper {

    /**
     * 获取上次登录的医生的编号
     */
    public static String getLastYsbh(Context context) {
        SharedPreferences prefs = PreferenceUtils.getPrefs(context);
        // Returns the empty string when no doctor number has been stored under LastYSBH.
        return prefs.getString("LastYSBH", "");
    }

    /**
     * 获取医生指定团队与患者的未读推送消息数量
     */
    public static int getUnreadCount(Context context, String ysbh, String ztlx, String ztbh) {
        String key = unreadCountKey(ysbh, ztlx, ztbh);
        // The Integer default 0 makes getValue use getInt, so a key that is missing reads as 0.
        Integer val = (Integer) PreferenceUtils.getValue(context, key, 0);
        return val;
    }

    private static String unreadCountKey(String ysbh, String ztlx, String ztbh) {
        // Null parts become empty, so ("Y1", null, "Z") gives unread_msg_count_Y1__Z; the same
        // triple must be used when reading and writing.
        return "unread_msg_count_" + StringUtils.nullToEmpty(ysbh)
                + "_" + StringUtils.nullToEmpty(ztlx)
                + "_" + StringUtils.nullToEmpty(ztbh);
    }


    /**
     * 医生指定团队与患者的未读消息数量累加/递减
     *
     */
    public static void addUnreadCount(Context context, String ysbh, String ztlx, String ztbh, int count) {
        // A negative count lowers the total, which is clamped at 0; for example, a stored 2 plus
        // -5 stores 0.
        int unreadCount = getUnreadCount(context, ysbh, ztlx, ztbh) + count;
        if (unreadCount < 0)
        	unreadCount = 0;
        PreferenceUtils.putValue(context, unreadCountKey(ysbh, ztlx, ztbh), unreadCount);
    }
    
    private static String unreadIdsKey(String ysbh, String ztlx, String ztbh) {
        // Same layout as unreadCountKey with a different prefix, so the id list and the count for
        // one triple sit side by side.
        return "unread_msg_ids_" + StringUtils.nullToEmpty(ysbh)
                + "_" + StringUtils.nullToEmpty(ztlx)
                + "_" + StringUtils.nullToEmpty(ztbh);
    }


	/**
     * 记录收到的推送消息,未读消息数量加1并发送广播
     * 
     * @param ysbh
     *            医生编号
     * @param ztlx
     *            团队类型
     * @param ztbh
     *            团队标识
     * @param xxbh
     *            消息标识
     * @param ztmc
     *            团队名称
     * @param xxbt
     *            消息标题
     */

    public static void recordUnreadMessage(Context context, String ysbh, String ztlx, String ztbh, String xxbh,
                                           String ztmc, String xxbt) {
        // A message without an id is ignored completely: no id is stored, the count does not
        // change and no broadcast is sent.
        if (!TextUtils.isEmpty(xxbh)) {
            boolean exists = false;
            
            String key = unreadIdsKey(ysbh, ztlx, ztbh);
            String ids = (String) PreferenceUtils.getValue(context, key, "");
            if (!TextUtils.isEmpty(ids)) {

                // Matching is on whole comma-separated entries, so id 12 does not match a stored
                // 123.
                String[] idArray = ids.split(",");
                for (String id : idArray) {
                    if (xxbh.equals(id)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    ids += "," + xxbh;
                }
               
                // When the id is already in the list, the list is written back unchanged, but the
                // count still rises by one and the broadcast is still sent.
                PreferenceUtils.putValue(context, key, ids);
                addUnreadCount(context, ysbh, ztlx, ztbh, 1);
                broadcastNewMessage(context, ysbh, ztlx, ztbh, xxbh, ztmc, xxbt);
            } else {
                // First id for this key: the list is just the id, with no leading comma.
                PreferenceUtils.putValue(context, key, xxbh);
                addUnreadCount(context, ysbh, ztlx, ztbh, 1);
                broadcastNewMessage(context, ysbh, ztlx, ztbh, xxbh, ztmc, xxbt);
            }
        }
    }
    

    /**
     * 推送开关状态的key
     */
    private static String getPushSwitchKey() {
        return "NOTIFICATION_TYPE";
    }

    /**
     * 获取推送消息开关(true:开，false:关)
     *
     */
    public static boolean isPushSwitchOn(Context context) {
        String key = getPushSwitchKey();
        // On (1) when nothing has been stored; the notification settings screen stores -1 for off.
        return (Integer) PreferenceUtils.getValue(context, key, 1) != -1;
    }

    /**
     * 是否是目前支持的消息类型
     * 
     * @param msgType
     */
    public final static boolean isSupportedMsgType(String msgType) {
        boolean supportedMsgType = false;
        
        // Only these five type strings are supported; matching is exact and case-sensitive, and
        // null gives false.
        if ("T".equals(msgType) || "W".equals(msgType) || "R".equals(msgType) || "RecTxtImgMsg".equals(msgType) || "M".equals(msgType)) {
            supportedMsgType = true;
        } 
        
        return supportedMsgType;
    }

    /**
     * 从通知提示框解析消息对象
     */
	public static PushMsgEx parseAlertMessage(Bundle bundle) {
		// Any exception while reading the bundle or building the object is printed and null is
		// returned, so callers must check for null.
		PushMsgEx message = null;
		
	    try {
	        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
	        String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
	        String msgid = bundle.getString(JPushInterface.EXTRA_MSG_ID);
	        // The notification text is taken from EXTRA_ALERT here, whereas parseExtraMessage
	        // reads EXTRA_MESSAGE.
	        String message2 = bundle.getString(JPushInterface.EXTRA_ALERT);
	        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

	        PushMsgEx obj = GsonUtil.fromJson3(extras, PushMsgEx.class);
	        
	        obj.setTITLE(title);
	        obj.setCONTENT_TYPE(contentType);
	        obj.setMESSAGE(message2);
	        obj.setMSG_ID(msgid);
	        
	        message = obj;
	        
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    return message;
	}

    /**
     * 从自定义消息解析消息对象
     */
    public static PushMsgEx parseExtraMessage(Bundle bundle) {
		PushMsgEx message = null;
		
        try {
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            String msgid = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String message2 = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

            PushMsgEx obj = GsonUtil.fromJson3(extras, PushMsgEx.class);
            
            obj.setTITLE(title);
            obj.setCONTENT_TYPE(contentType);
            obj.setMESSAGE(message2);
            obj.setMSG_ID(msgid);
            // Unlike parseAlertMessage, the raw extras JSON is also kept on the object.
            obj.setEXTRAS(extras);  //冗余extras字段
            
            message = obj;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return message;
    }
    
  
    /**
     * 发送收到新推送消息的广播
     */
    protected static void broadcastNewMessage (Context context, String ysbh, String ztlx, String ztbh, String xxbh, 
    		String ztmc, String xxbt) {
 	   
    	   // Receivers must register this exact action, and only this app's receivers get it.
    	   Intent intent = new Intent("ACTION_NEW_CUSTOM_PUSH_MSG_RECEIVE");
 	       // Receivers read these six extras under the same upper-case keys, passed unchanged from
 	       // recordUnreadMessage's arguments.
 	       intent.putExtra("YSBH", ysbh);
 	       intent.putExtra("ZTLX", ztlx);
 	       intent.putExtra("ZTBH", ztbh);
 	       intent.putExtra("XXBH", xxbh);
 	       intent.putExtra("ZTMC", ztmc);
 	       intent.putExtra("XXBT", xxbt);
 	       intent.setPackage(context.getPackageName());
 	       context.sendBroadcast(intent);
 	}
}
