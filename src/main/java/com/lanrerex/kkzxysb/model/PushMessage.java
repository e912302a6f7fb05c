/*
 * Holds one push or chat message in a display-ready form, with every field public and the message
 * kind stored as one of the string codes declared below. Each construction runs the no-argument
 * constructor, which takes the next number from a static counter shared by every instance in the
 * process and uses it as the default msg_id. The other two constructors then overwrite that id,
 * one with a given value and one with the session's YSBH. Equality and hashing depend on msg_id
 * alone, so two messages with the same id count as the same message.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lanrerex.kkzxysb.enums.MsgType;
import com.lanrerex.kkzxysb.util.DateUtil;

import java.io.Serializable;

public class PushMessage implements Serializable
{
	private static final long serialVersionUID = 2082348032393078034L;
	// 消息类型
	/**
	 * 注册方式
	 */
	public static final String YS_RegistByAuthCode = "R";// 注册方式
	/**
	 * 文字类型
	 */
	public static final String YS_Text = "T";// 文字类型
	/**
	 * 即时消息/网页类型
	 */
	public static final String YS_Website = "W";// 即时消息/网页类型
	/**
	 * 反馈类型
	 */
	public static final String YS_Feedback = "F";// 反馈类型
	/**
	 * 新闻通知类型
	 */
	public static final String YS_News = "Z";// 新闻通知类型
	/**
	 * 论坛帖子回复类型
	 */
	public static final String YS_ReplyPost = "TZ";// 论坛帖子回复类型
	/**
	 * 论坛评论回复类型
	 */
	public static final String YS_ReplyComment = "HT";// 论坛评论回复类型
	/**
	 * 即时自由聊天消息类型
	 */
	public static final String YS_FreeChatMsg = "M";// 即时自由聊天消息类型
	/**
	 * 接收文字图片聊天消息类型
	 */
	public static final String YS_RecTxtImgMsg = "RecTxtImgMsg";// 接收文字图片聊天消息类型
	/**
	 * 非解读类型
	 */
	public static final String YS_Report = "Report";// 非解读消息
	// ================ 属性 ================
	/**
	 * 消息时间
	 */
	public String time;
	/**
	 * Holds "true" or "false" as text when filled by the IMSession constructor, and stays null
	 * after the other two constructors.
	 */
	public String readed;
	/**
	 * 消息标题
	 */
	public String n_title;
	/**
	 * 消息内容
	 */
	public String n_content;
	/**
	 * 消息回掉内容
	 */
	public String n_extras_WZ;
	/**
	 * 消息类型
	 */
	public String n_extras_YS;
	/**
	 * 消息唯一标识
	 */
	public String msg_id;
	/**
	 * 扩展数据
	 */
	public Object n_extras_data;

	// ================ 构造器 ================
	public PushMessage()
	{
		// The counter starts at -1, so the first message gets id "0" and the next one "1".
		autoIncrementID++;
		msg_id = Integer.toString(autoIncrementID);
	}

	public PushMessage(String msg_id)
	{
		// Calling this() still advances the shared counter, even though the generated id is
		// replaced on the next line.
		this();
		this.msg_id = msg_id;
	}

	// ================ 静态属性 ================
	private static int autoIncrementID = -1;

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		PushMessage other = (PushMessage) obj;
		// Two messages whose ids are both null are treated as equal.
		if (msg_id == null)
		{
			if (other.msg_id != null) return false;
		}
		else if (!msg_id.equals(other.msg_id)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Hashes only msg_id to stay consistent with equals; a null id gives 31 * 1 + 0 = 31.
		result = prime * result + ((msg_id == null) ? 0 : msg_id.hashCode());
		return result;
	}

	public PushMessage(IMSession session)
	{
		this();
		this.msg_id = session.getYSBH();
		this.n_extras_YS = YS_RecTxtImgMsg;
		// Turns the session's millisecond time into text of the form year-month-day
		// hour:minute:second.
		this.time = DateUtil.formatMillis(session.getDateTime(), "yyyy-MM-dd HH:mm:ss");
		this.n_title = session.getName();
		this.n_extras_WZ = session.getHeadImage();

		MsgType msgType = MsgType.fromCode(session.getMsgType());
		switch (msgType)
		{
		// Placed first but still only catches codes other than Image and Text, which get a
		// placeholder text.
		default:
			this.n_content = "暂无消息";
			break;
		case Image:
			this.n_content = "[图片]";
			break;
		case Text:
			// Null or empty session text falls back to the same placeholder as the default branch.
			this.n_content = TextUtils.isEmpty(session.getText()) ? "暂无消息" : session.getText();
			break;
		}
		// readed is "true" only when the unread count is exactly 0; a count of 3 gives "false".
		this.readed = Boolean.toString(session.getUnreadCount() == 0);
	}

	@Override
	public String toString()
	{
		return "PushMessage [time=" + time + ", readed=" + readed + ", n_title=" + n_title + ", n_content=" + n_content + ", n_extras_WZ=" + n_extras_WZ + ", n_extras_YS=" + n_extras_YS + ", msg_id=" + msg_id + ", n_extras_data=" + n_extras_data + "]";
	}
}
