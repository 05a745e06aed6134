/*
 * Fixed lists that the date code checks its input against: accepted date patterns, English month
 * abbreviations, the items a date can be adjusted by, supported languages, and weekday names in
 * two languages.
 */
package com.fenberex.core.constant.calen;

/**
 * 日期类型
 */
public interface DateConstant {
	/*
	 * 限定的日期格式
	 */
	final static String[] LIMIT_PATTERN = {"YYYYMMDD", "YYYY-MM-DD", "YYYY/MM/DD", "YYYY.MM.DD", "YYYY年MM月DD日", 
										   "YYYY-MMM-DD", "MMM-DD-YYYY"};
	
	/*
	 * 英文月份
	 */
	final static String[] LIMIT_MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", 
										  "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
	
	/*
	 * 日期的具体项目
	 */
	final static String[] LIMIT_DATE_ITEMS = {"YEAR", "MONTH", "DATE"};
	
	/*
	 * 支持的语种
	 */
	final static String[] LIMIT_LANGUAGE = {"CHS", "ENG"};
	
	/*
	 * 星期（以星期一为首位）
	 */
	final static String[] LIMIT_WEEK_CHS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	/**
	 * Same Monday-first order as LIMIT_WEEK_CHS, so one index picks the matching day in either
	 * language.
	 */
	final static String[] LIMIT_WEEK_ENG = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
}
