/*
 * Inherits the constants of DateConstant and TimeConstant. Adds SimpleDateFormat patterns
 * (CAL_PATT_*), the list of supported format names LIMIT_CALENDAR and precision levels 1 to 6.
 * LIMIT_CALENDAR mixes literal date names with the ten time labels from TimeConstant.
 */
package com.fenberex.core.constant.calen;

/**
 * 时刻、时间有关配置文件	
 *  支持格式：
 *  	YYYYMMDD、YYYY[-/.]MM[-/.]DD、YYYY年MM月DD日、
 *  	YYYY-MMM-DD、MMM-DD-YYYY、HH24MISS、HH24-MI-SS、HH24.MI.SS、HH24:MI:SS、HH24时MI分SS秒、
 *  	HH12MISS、HH12-MI-SS、HH12.MI.SS、HH12:MI:SS、HH12时MI分SS秒等
 *
 */
public interface CalendarConstant extends DateConstant, TimeConstant {
	/*
	 * 定义以下日期显示格式的样式
	 */
	final static String CAL_PATT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * These variants differ only in separators: CAL_PATT_3 puts the time right after the day, with
	 * no space.
	 */
	final static String CAL_PATT_1 = "yyyyMMddHHmmss";
	final static String CAL_PATT_2 = "yyyyMMdd HHmmss";
	final static String CAL_PATT_3 = "yyyy-MM-ddHH:mm:ss";
		
	/*
	 * 定义日期、时间
	 */
	final static String CAL_PATT_14 = "YYYY-MM-DD HH24:MI:SS";
	
	/*
	 * 常量中支持日期、时间的种类
	 */
	final static String[] LIMIT_CALENDAR = {"YYYYMMDD", "YYYY-MM-DD", "YYYY/MM/DD", "YYYY.MM.DD", "YYYY年MM月DD日", 
											"YYYY-MMM-DD", "MMM-DD-YYYY", 
											STA_TIME_24, LINE_TIME_24, DOT_TIME_24, COLON_TIME_24, CHINESE_TIME_24, 
											STA_TIME_12, LINE_TIME_12, DOT_TIME_12, COLON_TIME_12, CHINESE_TIME_12, 
											CAL_PATT_14};
	
	/*
	 * 日期的精度
	 */
	final static int YEAR_PRECISION = 1;
	/**
	 * Precision grows from year (1) to second (6).
	 */
	final static int MONTH_PRECISION = 2;
	final static int DATE_PRECISION = 3;
	final static int HOUR_PRECISION = 4;
	final static int MINUTE_PRECISION = 5;
	final static int SECOND_PRECISION = 6;
	
	/**
	 * Index i holds the item for precision i + 1; for example MINUTE_PRECISION 5 maps to index 4,
	 * "MINUTE".
	 */
	final static String[] LIMIT_CAL_ITEMS = {"YEAR", "MONTH", "DATE", 
											 "HOUR", "MINUTE", "SECOND"};
}
