package com.lanrerex.kkzxysb.util;

import java.util.logging.Level;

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
		LOG.log(Level.SEVERE, String.valueOf(e.getMessage()), e);
	}
}
