/*
 * Chat message stored in table im_message through xUtils column annotations, each field mapped to
 * the column named in its annotation. Direction, state, message type and info type are kept as
 * ints, and the overloaded setters taking enums store the enum's getCode value. toIMSession copies
 * this message into an IMSession: it sets the session text and time from body and msgTime, and
 * picks the other party's avatar and name according to direction.
 */
package com.lanrerex.kkzxysb.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lanrerex.kkzxysb.enums.InfoType;
import com.lanrerex.kkzxysb.enums.MsgDirection;
import com.lanrerex.kkzxysb.enums.MsgState;
import com.lanrerex.kkzxysb.enums.MsgType;

/**
 * 会话信息
 */
@Table(name = "im_message")
public class IMMessage {
	/**
	 * Column names come from these annotation strings, not the Java names, so renaming a field
	 * keeps its column, while changing a string points it at a different column.
	 */
	@Column(column = "id")
	private int id;
	/**
	 * 本端咨询编号
	 */
	@Column(column = "ZXBH")
	private String ZXBH;
	/**
	 * 订单明细编号
	 */
	@Column(column = "DDBH")
	private String DDBH;
	/**
	 * 头像
	 */
	@Column(column = "headImage")
	private String headImage;
	/**
	 * 消息Id
	 */
	@Column(column = "msgId")
	private String msgId;
	/**
	 * 接收时间
	 */
	@Column(column = "msgTime")
	private long msgTime;
	/**
	 * 发送端用户名(发送时可根据用户名加载头像和名字)
	 */
	@Column(column = "nickName")
	private String nickName;
	/**
	 * 所属会话的id
	 */
	@Column(column = "sessionId")
	private String sessionId;

	/**
	 * 接收端用户名
	 */
	@Column(column = "toUser")
	private String toUser;
	/**
	 * 接收端昵称(接收时可根据用户名加载头像和名字)
	 */
	@Column(column = "toUserNickName")
	private String toUserNickName;
	/**
	 * 接收端头像(接收时可根据用户名加载头像和名字)
	 */
	@Column(column = "toUserHeadImage")
	private String toUserHeadImage;
	/**
	 * 消息内容
	 */
	@Column(column = "body")
	private String body;
	/**
	 * 大图地址(用于大图的加载)
	 */
	@Column(column = "bigImageUrl")
	private String bigImageUrl;
	/**
	 * 消息方向(收、发)
	 */
	@Column(column = "direction")
	private int direction;
	/**
	 * 消息状态
	 */
	@Column(column = "state")
	private int state;
	/**
	 * 消息类型
	 */
	@Column(column = "msgType")
	private int msgType;
	/**
	 * 保存消息记录时间
	 */
	@Column(column = "recordTime")
	private long recordTime;
	/**
	 * 处理状态
	 */
	@Column(column = "processing")
	private int processing;

	/**
	 * 是否未读
	 */
	@Column(column = "isUnread")
	private boolean isUnread;
	/**
	 * 当前消息是否需要显示时间
	 */
	@Column(column = "shouldShowTime")
	private boolean shouldShowTime;
	/**
	 * 管理编号
	 */
	@Column(column = "GLBH")
	private String GLBH;
	/**
	 * 孕事编号
	 */
	@Column(column = "YSBH")
	private String YSBH;

	/**
	 * 信息分类
	 */
	@Column(column = "infoType")
	private int infoType;
	

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public String getBody() {
		return body;
	}

	public String getDDBH() {
		return DDBH;
	}

	public int getDirection() {
		return direction;
	}

	public String getGLBH() {
		return GLBH;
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

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public int getMsgType() {
		return msgType;
	}

	public String getNickName() {
		return nickName;
	}

	public int getProcessing() {
		return processing;
	}

	public long getRecordTime() {
		return recordTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public int getState() {
		return state;
	}

	public String getToUser() {
		return toUser;
	}

	public String getToUserHeadImage() {
		return toUserHeadImage;
	}

	public String getToUserNickName() {
		return toUserNickName;
	}

	public String getYSBH() {
		return YSBH;
	}

	public String getZXBH() {
		return ZXBH;
	}

	public boolean isShouldShowTime() {
		return shouldShowTime;
	}

	public boolean isUnread() {
		return isUnread;
	}

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setDDBH(String dDBH) {
		DDBH = dDBH;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Stores the enum's code in the int column; a null argument throws NullPointerException.
	 */
	public void setDirection(MsgDirection direction) {
		this.direction = direction.getCode();
	}

	public void setGLBH(String gLBH) {
		GLBH = gLBH;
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
	 * Same code conversion as the direction setter; overloads are picked by argument type, so an
	 * int is stored as given without checks.
	 */
	public void setInfoType(InfoType infoType){
		this.infoType = infoType.getCode();
	}
	
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgType(int msgType) {

		this.msgType = msgType;
	}

	/**
	 * Stores msgType.getCode(); the int overload above takes raw codes unchecked.
	 */
	public void setMsgType(MsgType msgType) {
		this.msgType = msgType.getCode();
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setProcessing(int processing) {
		this.processing = processing;
	}

	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setShouldShowTime(boolean shouldShowTime) {
		this.shouldShowTime = shouldShowTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Stores state.getCode(); a null argument throws NullPointerException.
	 */
	public void setState(MsgState state) {
		this.state = state.getCode();
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	public void setToUserHeadImage(String toUserHeadImage) {
		this.toUserHeadImage = toUserHeadImage;
	}

	public void setToUserNickName(String toUserNickName) {
		this.toUserNickName = toUserNickName;
	}

	public void setUnread(boolean isUnread) {
		this.isUnread = isUnread;
	}

	public void setYSBH(String ySBH) {
		YSBH = ySBH;
	}

	public void setZXBH(String zXBH) {
		ZXBH = zXBH;
	}

	/**
	 * Writes this message's fields into the given session in place. Fields not touched here, such
	 * as id and unreadCount, keep their values, and ZXBH, GLBH, bigImageUrl and state are not
	 * carried over. Example: a received message whose headImage is empty but whose nickName is set
	 * updates only the session name and leaves its earlier avatar.
	 */
	public void toIMSession(IMSession session) {
		// Always marks the session as Im, whatever infoType this message holds.
		session.setInfoType(InfoType.Im);
		// msgType is an int field, so the int overload of setMsgType receives it unchanged.
		session.setMsgType(msgType);
		session.setDateTime(msgTime);
		session.setSessionId(sessionId);
		session.setText(body);
		session.setYSBH(YSBH);
		session.setDDBH(DDBH);
		// Received messages supply the sender's avatar and nickname; sent ones supply the
		// recipient's toUser values.
		if (direction == MsgDirection.Receive.getCode()) {
			// TextUtils.isEmpty is true for both null and zero length, so either case keeps the
			// session's existing value.
			if (!TextUtils.isEmpty(headImage))
				session.setHeadImage(headImage);
			if (!TextUtils.isEmpty(nickName))
				session.setName(nickName);
		} else {
			if (!TextUtils.isEmpty(toUserHeadImage))
				session.setHeadImage(toUserHeadImage);
			if (!TextUtils.isEmpty(toUserNickName))
				session.setName(toUserNickName);
		}
	}

	/**
	 * Lists every persisted field, with body printed in full.
	 */
	@Override
	public String toString() {
		return "IMMessage [id=" + id + ", ZXBH=" + ZXBH + ", DDBH=" + DDBH
				+ ", headImage=" + headImage
				+ ", msgId=" + msgId + ", msgTime=" + msgTime + ", nickName="
				+ nickName + ", sessionId=" + sessionId + ", toUser=" + toUser
				+ ", toUserNickName=" + toUserNickName + ", toUserHeadImage="
				+ toUserHeadImage + ", body=" + body + ", bigImageUrl="
				+ bigImageUrl + ", direction=" + direction + ", state=" + state
				+ ", msgType=" + msgType + ", recordTime=" + recordTime
				+ ", processing=" + processing + ", isUnread=" + isUnread
				+ ", shouldShowTime=" + shouldShowTime + ", GLBH=" + GLBH
				+ ", YSBH=" + YSBH + ", infoType=" + infoType + "]";
	}
}
