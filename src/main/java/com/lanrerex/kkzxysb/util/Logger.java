package com.lanrerex.kkzxysb.util;

import android.content.Context;

import java.util.List;
import java.util.logging.Level;

import org.apache.http.NameValuePair;

/**
 * The app's log, on java.util.logging (which Android routes to its log), so that classes shared
 * with the stand-in server (AesUtil) log outside Android too.
 */
public class Logger {

	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("kkzxysb");

	public static void init(Context context) {
	}

	public static void log(String msg) {
		LOG.info(msg);
	}

	public static void log(String tag, String msg) {
		LOG.info(tag + ": " + msg);
	}

	public static void d(String msg) {
		LOG.fine(msg);
	}

	public static void d(String tag, String msg) {
		LOG.fine(tag + ": " + msg);
	}

	public static void debug(String msg) {
		LOG.fine(msg);
	}

	public static void debug(String tag, String msg) {
		LOG.fine(tag + ": " + msg);
	}

	public static void debugTagged(String tag, String msg) {
		debug(tag, msg);
	}

	public static void debugList(String tag, List<NameValuePair> pairs) {
		for (NameValuePair pair : pairs)
			debug(tag, pair.getName() + "=" + pair.getValue());
	}

	public static void info(String msg) {
		LOG.info(msg);
	}

	public static void error(String msg) {
		LOG.severe(msg);
	}

	public static void error(Throwable e) {
		LOG.log(Level.SEVERE, String.valueOf(e.getMessage()), e);
	}
}
