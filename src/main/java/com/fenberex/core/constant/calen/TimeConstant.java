/*
 * Ten time-format labels: five 24-hour and five 12-hour, each set differing only by separator
 * (none, '-', '.', ':' or Chinese units). LIMIT_TIME lists all ten, LIMIT_TIME_ITEMS the HOUR,
 * MINUTE and SECOND items, and AM and PM are the markers.
 */
package com.fenberex.core.constant.calen;

/**
 * 时间、时刻类型
 */
public interface TimeConstant {
	/*
	 * 时间类型（24小时制：平时的时间）
	 */
	final static String STA_TIME_24 = "HH24MISS";
	/**
	 * These are labels using HH24/MI/SS, not SimpleDateFormat patterns.
	 */
	final static String LINE_TIME_24 = "HH24-MI-SS";
	final static String DOT_TIME_24 = "HH24.MI.SS";
	final static String COLON_TIME_24 = "HH24:MI:SS";
	final static String CHINESE_TIME_24 = "HH24时MI分SS秒";
	
	/*
	 * 时刻类型（12小时制：早晨7点钟）
	 */
	final static String STA_TIME_12 = "HH12MISS";
	/**
	 * Same separators as the 24-hour set, with HH12 in place of HH24.
	 */
	final static String LINE_TIME_12 = "HH12-MI-SS";
	final static String DOT_TIME_12 = "HH12.MI.SS";
	final static String COLON_TIME_12 = "HH12:MI:SS";
	final static String CHINESE_TIME_12 = "HH12时MI分SS秒";
	
	/*
	 * 限定的时间的类型
	 */
	final static String[] LIMIT_TIME = {STA_TIME_24, LINE_TIME_24, DOT_TIME_24, COLON_TIME_24, CHINESE_TIME_24, 
										STA_TIME_12, LINE_TIME_12, DOT_TIME_12, COLON_TIME_12, CHINESE_TIME_12};
	
	/*
	 * 时间的具体项目
	 */
	final static String HOUR = "HOUR";
	final static String MINUTE = "MINUTE";
	final static String SECOND = "SECOND";
	
	final static String[] LIMIT_TIME_ITEMS = {HOUR, MINUTE, SECOND};
	
	/*
	 * 时间类型
	 */
	final static String TIME_TYPE = "TIME";
	
	/*
	 * 时间标识
	 */
	final static String AM = "A.M.";
	/**
	 * Both markers include the trailing dot.
	 */
	final static String PM = "P.M.";
}
