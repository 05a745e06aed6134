/*
 * Converts between java.util.Date, Timestamp, epoch milliseconds and strings using
 * SimpleDateFormat, and checks elapsed time against a timeout. Methods without a pattern argument
 * use defaultPattern. Each call creates its own SimpleDateFormat, so no formatter instance is
 * shared between calls. Parse failures are handled in two ways: String2timestamp falls back to the
 * current time, while String2Date and String2DateLong wrap the ParseException in
 * DataTransException.
 */
package com.fenberex.core.util;

import com.fenberex.core.exception.base.DataTransException;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * The formatting and parsing methods that take no pattern use this field; defaultCurDateString
	 * writes the same text as a literal instead.
	 */
	static String defaultPattern="yyyy-MM-dd HH:mm:ss";

	/**
	 * 获取当前默认格式的日期
	 * @return
	 */
	public static String defaultCurDateString(){
		return curDateString("yyyy-MM-dd HH:mm:ss");
	}

	public static long curDateLong(){
		return Calendar.getInstance().getTimeInMillis();
	}
	public static Timestamp getCurTimestamp(){
		return new Timestamp(new Date().getTime());
	}
	public static Date getCurDate(){
		return new Date();
	}
	//输入指定格式返回日期
	public static String curDateString(String pattern){
		SimpleDateFormat format=new SimpleDateFormat(pattern);
		return format.format(new Date());
	}
	//按默认格式
	public static String getCurDateString(){
		// The current time is formatted through a Timestamp, which gives the same text as
		// defaultCurDateString.
		return timestamp2String(getCurTimestamp());
	}



	/**
	 * 将时间戳转为字符串
	 * @param timestamp 时间戳
	 * @return 字符型日期
	 */
	public static String timestamp2String(Timestamp timestamp) {
		if (timestamp == null)
		{
			return "" ;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern);
		return sdf.format(timestamp);
	}
	/**
	 * 将日期转为默认格式的字符串
	 * @param timestamp 日期
	 * @return 字符型日期
	 */
	public static String timestamp2String(Date timestamp) {
		if (timestamp == null)
		{
			return "" ;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern);
		return sdf.format(timestamp);
	}

	/**
	 * 将字符串转为时间戳
	 * @param  timestr   时间字符串
	 * @param  pattern 时间字符串格式
	 * @return 时间戳
	 */

	public static Timestamp String2timestamp(String timestr, String pattern){
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
		// fail; only text that cannot be parsed reaches the fallback.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date temp = null;
		try {
			temp =  sdf.parse(timestr);
		} catch (ParseException e) {
			temp = new Date(); // 默认返回当前时间
		}
		return new Timestamp(temp.getTime());
	}



	/**
	 * 将字符串转为时间戳,以defaultPattern格式解析字符串
	 * 2012-11-09 17:24:47
	 * @param timestr
	 * @return
	 */
	public static Timestamp String2timestamp(String timestr) {

		SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern);
		Date temp = null;
		try {
			temp =  sdf.parse(timestr);
		} catch (ParseException e) {
			temp = new Date();
		}
		return new Timestamp(temp.getTime());

	}

	/**
	 * 将字符串转为日期
	 * @param  timestr   时间字符串
	 * @param  pattern 时间字符串格式
	 * @return 日期
	 */
	public static Date String2Date(String timestr,String pattern){

			// Unlike String2timestamp, a parse failure here propagates to the caller as an
			// unchecked DataTransException.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			Date temp = null;
			try {
				temp = sdf.parse(timestr);
			} catch (ParseException e) {

				throw new DataTransException(e);
			}
			return temp;

	}
	public static Date String2Date(String timestr){

		SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern);
		Date temp = null;
		try {
			temp = sdf.parse(timestr);
		} catch (ParseException e) {

			throw new DataTransException(e);
		}
		return temp;

	}
	/**
	 * 将字符串转为long
	 * @param  timestr   时间字符串
	 * @param  pattern 时间字符串格式
	 * @return 毫秒数
	 */
	public static long String2DateLong(String timestr,String pattern){

			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			Date temp = null;
			try {
				temp = sdf.parse(timestr);
			} catch (ParseException e) {

				throw new DataTransException(e);
			}
			return temp.getTime();

	}
	public static long String2DateLong(String timestr){

		SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern);
		Date temp = null;
		try {
			temp = sdf.parse(timestr);
		} catch (ParseException e) {

			throw new DataTransException(e);
		}
		return temp.getTime();

	}





	/**
	 * 判断时间是否超时
	 * @param startTime
	 * @param timeout
	 * @return
	 */
	public static boolean timeOut(long startTime,long timeout){
		// The test is strictly greater: with startTime 1000, timeout 500 and a current time of
		// 1500, the elapsed time equals the timeout and the result is false.
		long curTime=curDateLong();
		if((curTime-startTime)>timeout){
			return true;
		}
		return false;
	}
	public static boolean timeOut(Date startTime,long timeout){
		long curTime=curDateLong();
		// A null startTime throws NullPointerException at this line.
		long startTimeLong=startTime.getTime();
		if((curTime-startTimeLong)>timeout){
			return true;
		}
		return false;
	}


	public static void main(String[] args) {
		System.out.println(defaultCurDateString());
		System.out.println(String2timestamp("20121120132102", "yyyyMMddHHmmss"));
	}



}
