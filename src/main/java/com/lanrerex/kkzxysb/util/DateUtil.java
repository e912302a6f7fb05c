/*
 * Parses server time strings into epoch milliseconds and formats them back, with any parse failure
 * turned into 0 and then into fallback output. It also gives a relative display, an age in years
 * and a one-minute check stored in preferences for message time stamps. Each call builds a new
 * SimpleDateFormat with Locale.CHINA in the device's default time zone.
 */
package com.lanrerex.kkzxysb.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间串（yyyy-MM-dd HH:mm:ss）的解析与显示
 */
public class DateUtil {

	public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** 两条消息相隔超过此毫秒数才显示时间 */
	private static final long SHOW_TIME_INTERVAL = 60 * 1000;

	/**
	 * Null, empty and unparseable text all give 0, so callers test for a result above 0.
	 */
	private static long parse(String date, String format) {
		if (date == null || date.length() == 0)
			return 0;
		try {
			return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/** 解析失败为0 */
	public static long parseDateTime(String date) {
		return parse(date, DEFAULT_FORMAT);
	}

	/** 带毫秒的时间串，无毫秒时按parseDateTime */
	public static long parseMsDate(String date) {
		long time = parse(date, "yyyy-MM-dd HH:mm:ss.SSS");
		// A string without milliseconds fails the first pattern and is read again without them.
		return time > 0 ? time : parseDateTime(date);
	}

	public static String formatMillis(long millis, String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
	}

	/**
	 * type 1：今天“HH:mm”，昨天“昨天 HH:mm”，今年“MM-dd HH:mm”，更早“yyyy-MM-dd”；
	 * type 5：“yyyy-MM-dd HH:mm”；type 6：“yyyy-MM-dd”
	 */
	public static String formatRelativeTime(long millis, int type) {
		if (type == 5)
			return formatMillis(millis, "yyyy-MM-dd HH:mm");
		if (type == 6)
			return formatMillis(millis, "yyyy-MM-dd");
		// Types other than 5 and 6 all take this relative path. The year is compared first, so a
		// time on the last day of the previous year shows the full date rather than "昨天". A later
		// day of the same year gives a negative difference and falls through to "MM-dd HH:mm".
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(millis);
		if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR))
			return formatMillis(millis, "yyyy-MM-dd");
		int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
		if (days == 0)
			return formatMillis(millis, "HH:mm");
		if (days == 1)
			return "昨天 " + formatMillis(millis, "HH:mm");
		return formatMillis(millis, "MM-dd HH:mm");
	}

	/** 无法解析时为"" */
	public static String formatDateString(String date, String format, int type) {
		long time = parse(date, format);
		return time > 0 ? formatRelativeTime(time, type) : "";
	}

	/** “yyyy-MM”显示为“yyyy年MM月” */
	public static String formatYearMonth(String date) {
		long time = parse(date, "yyyy-MM");
		// Text that does not parse is returned unchanged.
		return time > 0 ? formatMillis(time, "yyyy年MM月") : date;
	}

	/** 由出生日期（yyyy-MM-dd）算周岁 */
	public static int getAge(String birthday) {
		long time = parse(birthday, "yyyy-MM-dd");
		if (time <= 0)
			return 0;
		Calendar now = Calendar.getInstance();
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(time);
		int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		// The age drops by one until the birthday's day of year is reached: born on day 200 of its
		// year, a person is one year younger on day 150.
		if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR))
			age--;
		return age;
	}

	public static String getCurrentDate() {
		return formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
	}

	public static String getCurrentDateTime() {
		return formatMillis(System.currentTimeMillis(), DEFAULT_FORMAT);
	}

	/**
	 * 距上一条显示时间的消息超过一分钟时返回true并记下此刻
	 */
	public static boolean checkShowInterval(Context context) {
		long now = System.currentTimeMillis();
		// With the default of 0, the first call always returns true and stores the time.
		long last = (Long) PreferenceUtils.getValue(context, "last_show_time", 0L);
		if (now - last > SHOW_TIME_INTERVAL) {
			PreferenceUtils.putValue(context, "last_show_time", now);
			return true;
		}
		return false;
	}
}
