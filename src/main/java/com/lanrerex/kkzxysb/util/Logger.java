/*
 * Forwards all calls to a java.util.logging logger named "kkzxysb": the debug variants log at
 * FINE, error at SEVERE and info at INFO. The log, d, debugTagged and debugList variants all end
 * in the same debug calls.
 */
package com.lanrerex.kkzxysb.util;

import java.util.logging.Level;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.apache.http.NameValuePair;

import java.util.List;

public class Logger {

	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("kkzxysb");

	public static void debug(String msg) {
		LOG.fine(msg);
	}

	public static void debug(String tag, String msg) {
		LOG.fine(tag + ": " + msg);
	}

	public static void error(String msg) {
		LOG.severe(msg);
	}

	public static void error(Throwable e) {
		// String.valueOf turns a null message into the text "null", and the throwable is kept for
		// its stack trace.
		LOG.log(Level.SEVERE, String.valueOf(e.getMessage()), e);
	}

	/**
	 * Debug lines (debug, log, d, debugTagged, debugList) are kept only while the app is debuggable.
	 */
	public static void init(Context context) {
		// A debuggable build logs every level; otherwise the level is INFO, so the FINE debug
		// lines are dropped while info and error remain.
		LOG.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? Level.ALL : Level.INFO);
	}

	public static void log(String msg) {
		debug(msg);
	}

	public static void log(String tag, String msg) {
		debug(tag, msg);
	}

	public static void d(String msg) {
		debug(msg);
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void debugTagged(String tag, String msg) {
		debug(tag, msg);
	}

	public static void debugList(String tag, List<NameValuePair> pairs) {
		// One line per pair, each as name=value.
		for (NameValuePair pair : pairs) {
			debug(tag, pair.getName() + "=" + pair.getValue());
		}
	}

	public static void info(String msg) {
		LOG.info(msg);
	}
}
