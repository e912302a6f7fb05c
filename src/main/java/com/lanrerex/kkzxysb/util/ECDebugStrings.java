/*
 * Builds one-line bracketed text descriptions of SDK error, message, notification and group-notice
 * objects, for example for logging. Each public method appends labelled fields to a StringBuilder.
 * Where the object carries an enum type, the matching helper describes that enum and its result is
 * nested as a segment of the form " Name [ name=... ordinal=... ]".
 */
package com.lanrerex.kkzxysb.util;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessage.Direction;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECMessageNotify.NotifyType;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage.ECGroupMessageType;

public class ECDebugStrings {

	/**
	 * Reads errorCode and errorMsg as fields directly, so the error must not be null; the result
	 * has the form " ECError [ errorCode=... errorMsg=... ]".
	 */
	public static String describeError(ECError error) {
		StringBuilder builder = new StringBuilder(" ECError [");
		builder.append(" errorCode=").append(error.errorCode);
		builder.append(" errorMsg=").append(error.errorMsg);
		builder.append(" ]");
		return builder.toString();
	}

	/**
	 * Gives the enum constant's name and its ordinal, the position in the enum declaration;
	 * describeMessage nests this segment.
	 */
	public static String describeDirection(Direction direction) {
		StringBuilder builder = new StringBuilder(" Direction [");
		builder.append(" name=").append(direction.name());
		builder.append(" ordinal=").append(direction.ordinal());
		builder.append(" ]");
		return builder.toString();
	}

	/**
	 * Lists the message's ids, time, nickname, session, sender, recipient, user data and body,
	 * then appends the direction segment. The message and its direction must be non-null, because
	 * describeDirection calls name() on the direction.
	 */
	public static String describeMessage(ECMessage message) {
		StringBuilder builder = new StringBuilder(" ECMessage [");
		builder.append(" Id=").append(message.getId());
		builder.append(" MsgId=").append(message.getMsgId());
		builder.append(" MsgTime=").append(message.getMsgTime());
		builder.append(" NickName=").append(message.getNickName());
		builder.append(" SessionId=").append(message.getSessionId());
		builder.append(" Form=").append(message.getForm());
		builder.append(" To=").append(message.getTo());
		builder.append(" UserData=").append(message.getUserData());
		builder.append(" Body=").append(message.getBody());
		builder.append(" ").append(describeDirection(message.getDirection()));
		builder.append(" ]");
		return builder.toString();
	}

	private static String describeNotifyType(NotifyType type) {
		StringBuilder builder = new StringBuilder(" NotifyType [");
		builder.append(" name=").append(type.name());
		builder.append(" ordinal=").append(type.ordinal());
		builder.append(" ]");
		return builder.toString();
	}

	/**
	 * Describes only the notification's message id, creation date and type, with the type segment
	 * built by describeNotifyType.
	 */
	public static String describeNotify(ECMessageNotify notify) {
		StringBuilder builder = new StringBuilder(" ECMessageNotify [");
		builder.append(" MsgId=").append(notify.getMsgId());
		builder.append(" DateCreated=").append(notify.getDateCreated());
		builder.append(" ").append(describeNotifyType(notify.getNotifyType()));
		builder.append(" ]");
		return builder.toString();
	}

	private static String describeGroupMessageType(ECGroupMessageType type) {
		StringBuilder builder = new StringBuilder(" ECGroupMessageType [");
		builder.append(" name=").append(type.name());
		builder.append(" ordinal=").append(type.ordinal());
		builder.append(" ]");
		return builder.toString();
	}

	/**
	 * Covers the group id and name, sender and creation date, then the notice type segment from
	 * describeGroupMessageType; a null type throws there.
	 */
	public static String describeGroupNotice(ECGroupNoticeMessage notice) {
		StringBuilder builder = new StringBuilder(" ECGroupNoticeMessage [");
		builder.append(" MsgId=").append(notice.getMsgId());
		builder.append(" GroupId=").append(notice.getGroupId());
		builder.append(" GroupName=").append(notice.getGroupName());
		builder.append(" Sender=").append(notice.getSender());
		builder.append(" DateCreated=").append(notice.getDateCreated());
		builder.append(" ").append(describeGroupMessageType(notice.getType()));
		builder.append(" ]");
		return builder.toString();
	}

}
