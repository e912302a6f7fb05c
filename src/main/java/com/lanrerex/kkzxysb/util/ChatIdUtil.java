package com.lanrerex.kkzxysb.util;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * IM user ids may come as "prefix#id"; the app keeps and sends the bare id (StringUtils.removeHashPrefix).
 */
public class ChatIdUtil {

	/** The recipient goes out as a bare id. */
	public static void prepareForSend(ECMessage msg) {
		stripPrefixes(msg);
	}

	/** A sent message: its recipient (and so its session). */
	public static void stripPrefixes(ECMessage msg) {
		if (msg.getTo() != null) {
			msg.setTo(StringUtils.removeHashPrefix(msg.getTo()));
		}
	}

	/** A received message: sender and recipient (and so its session). */
	public static void stripAllPrefixes(ECMessage msg) {
		stripPrefixes(msg);
		if (msg.getForm() != null) {
			msg.setFrom(StringUtils.removeHashPrefix(msg.getForm()));
		}
	}
}
