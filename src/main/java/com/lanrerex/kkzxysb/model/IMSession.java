/*
 * Conversation summary stored in table im_session through xUtils column annotations, holding the
 * latest text, time, message type, avatar, name and unread count for one sessionId.
 * IMMessage.toIMSession fills most of its fields, and the enum overloads of setInfoType and
 * setMsgType store the enum's getCode value.
 */
package com.lanrerex.kkzxysb.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgType;

import java.io.Serializable;

/**
 * 会话session
 */
@Table(name = "im_session")
public class IMSession implements Serializable {

	/**
	 * Fixed version id for Java serialization of sessions.
	 */
	private static final long serialVersionUID = -7027188523025752691L;
	@Column(column = "id")
	private int id;
	/**
	 * 头像
	 */
	@Column(column = "headImage")
	private String headImage = "";
	/**
	 * 名字
	 */
	@Column(column = "name")
	private String name = "";
	/**
	 * 会话id
	 */
	@Column(column = "sessionId")
	private String sessionId = "";
	/**
	 * 未读数量
	 */
	@Column(column = "unreadCount")
	private int unreadCount = 0;
	/**
	 * 最后内容
	 */
	@Column(column = "text")
	private String text;

	/**
	 * 时间
	 */
	@Column(column = "dateTime")
	private long dateTime;
	/**
	 * 消息类型
	 */
	@Column(column = "msgType")
	private int msgType;

	/**
	 * 孕事编号
	 */
	@Column(column = "YSBH")
	private String YSBH;

	/**
	 * 订单明细编号
	 */
	@Column(column = "DDBH")
	private String DDBH;
	/**
	 * 信息分类
	 */
	@Column(column = "infoType")
	private int infoType;

	public String getDDBH() {
		return DDBH;
	}

	public long getDateTime() {
		return dateTime;
	}

	public String getHeadImage() {
		return headImage;
	}

	public int getId() {
		return id;
	}

	public int getInfoType() {
		return infoType;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getName() {
		return name;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getText() {
		return text;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public String getYSBH() {
		return YSBH;
	}

	public void setDDBH(String dDBH) {
		DDBH = dDBH;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	/**
	 * A null enum throws NullPointerException at getCode; the int overload stores any value
	 * unchecked.
	 */
	public void setInfoType(InfoType infoType) {
		this.infoType = infoType.getCode();
	}
	
	
	public void setMsgType(int msgType) {

		this.msgType = msgType;
	}

	public void setMsgType(MsgType msgType) {
		this.msgType = msgType.getCode();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setYSBH(String ySBH) {
		YSBH = ySBH;
	}

	/**
	 * Prints every column field, in an order that differs from the declarations.
	 */
	@Override
	public String toString() {
		return "IMSession [id=" + id + ", name=" + name + ", sessionId="
				+ sessionId + ", unreadCount=" + unreadCount + ", text=" + text
				+ ", dateTime=" + dateTime + ", msgType=" + msgType + ", YSBH="
				+ YSBH + ", DDBH=" + DDBH + ", headImage=" + headImage
				+ ", infoType=" + infoType + "]";
	}
}
