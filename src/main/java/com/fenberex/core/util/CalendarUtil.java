/*
 * Validates, normalizes and describes date, time and calendar (date plus time) strings, and
 * formats the current moment. Free-form dates are first reduced to an eight-digit YYYYMMDD value
 * by getStandardDate, and times to six digits HHMISS by StrUtil.getNumFromText. isStandardDate and
 * isStandardTime then check the ranges of those digits. The pattern methods rebuild a descriptor
 * such as YYYY-MM-DD or HH24:MI:SS by replacing the digit groups in the input, and the isValid
 * methods accept a string only when its digits pass and its descriptor appears in the allowed
 * lists of the constant classes; calendar methods split on the first space and apply the date and
 * time rules to each side.
 */
package com.fenberex.core.util;

import com.fenberex.core.constant.calen.CalendarConstant;
import com.fenberex.core.constant.calen.DateConstant;
import com.fenberex.core.constant.calen.TimeConstant;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.util.calen.SimpleCalendar;
import com.fenberex.core.util.calen.SimpleDate;
import com.fenberex.core.util.calen.SimpleTime;
import com.fenberex.core.util.validaate.StrValidator;

import java.sql.Timestamp;
import java.util.logging.Logger;

public class CalendarUtil {

	/**
	 * 判断一个字符串是否是标准的日期格式，即包含8位字符的的合法日期字符串
	 * 
	 * @param strDate
	 * @return
	 */
	public static boolean isStandardDate(String strDate) {

		boolean retVal = false;
		try {

			if (StrUtil.isEmpty(strDate)) {
				return retVal;
			}

			if (strDate.length() != 8) {
				return retVal;
			}

			if (!StrUtil.isInteger(strDate)) {
				return retVal;
			}

			// Fields sit at fixed positions, so 20240229 gives year 2024, month 02 and day 29.
			int year = Integer.parseInt(strDate.substring(0, 4));
			String strMonth = strDate.substring(4, 6);
			int month = Integer.parseInt(strMonth);
			int date = Integer.parseInt(strDate.substring(6));

			// The day limit starts at 31; February gets 28 or 29 from isLeapYear, and the listed
			// months get 30. For 20230229 the limit is 28, so day 29 fails.
			int maxDate = 31;
			String monthArr[] = {"04", "06", "09", "11"};

			if (month == 2) {
				if (isLeapYear(year)) {
					maxDate = 29;
				} else {
					maxDate = 28;
				}
			}

			// The lookup compares the two-character month text, which works because the length and
			// digit checks above fix the layout.
			if (ArrUtil.contains(monthArr, strMonth)) {
				maxDate = 30;
			}

			// The month range is tested only here, after the day limit is chosen; month 13 keeps
			// the limit 31 but fails this test.
			if (month > 0 && month < 13 && date > 0 && date <= maxDate) {
				retVal = true;
			}

		} catch (NumberFormatException ex) {
			// A parse failure is logged and the method reports false instead of throwing.
			Logger.getLogger(CalendarUtil.class.getName()).warning(ex.getMessage());
		}

		return retVal;
	}

	/**
	 * 判断一个字符串是否为合法的日期字符串（包括英文格式或者标准纯数字格式）
	 * 
	 * @param strDate
	 * @return
	 */
	public static boolean isValidDate(String strDate) {

		boolean isValidDate = false;

		if (StrUtil.isEmpty(strDate)) {
			return isValidDate;
		}

		// Only lengths 8 to 11 pass, which covers compact forms such as 20240105 and separated
		// forms such as 2024-01-05.
		if (strDate.length() <= 7 || strDate.length() >= 12) {
			return isValidDate;
		}

		// 第一步,获取纯数字日期格式 YYYYMMDD
		String tmpDate = getStandardDate(strDate);
		// 第二步,获取日期格式
		String datePattern = getDatePattern(strDate);
		// 第三步,验证以上两步的结果
		isValidDate = isStandardDate(tmpDate) && isValidDatePattern(datePattern);

		return isValidDate;
	}

	/**
	 * 以标准数据库的日期类型返回指定格式的时间
	 * 
	 * @param timeValue
	 * @return java.sql.Timestamp
	 */
	public static Timestamp getSQLTimestamp(String timeValue) {
		// Timestamp.valueOf expects the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
		// IllegalArgumentException for other text.
		return Timestamp.valueOf(timeValue);
	}

	/**
	 * 获取日期格式的描述信息
	 * 
	 * @param strDate
	 * @return
	 */
	public static String getDatePattern(String strDate) {

		String datePattern = "";

		// An empty string is returned when the digits do not form a valid YYYYMMDD date.
		String numDate = getStandardDate(strDate);
		if (!isStandardDate(numDate)) {
			return datePattern;
		}

		String year = numDate.substring(0, 4);
		String month = numDate.substring(4, 6);
		String date = numDate.substring(6);

		if (isEnglishDate(strDate)) {

			// 提取英文日期格式
			int index = Integer.parseInt(month) - 1;
			// The month number indexes DateConstant.LIMIT_MONTHS from zero, so month 01 selects
			// entry 0; that entry's text in the input is then replaced by MMM.
			month = DateConstant.LIMIT_MONTHS[index];
			datePattern = StrUtil.replaceFirst(strDate, year, "YYYY");
			datePattern = StrUtil.replaceFirst(datePattern, month, "MMM");
			datePattern = StrUtil.replaceFirst(datePattern, date, "DD");

		} else {

			// 提取公式数字日期格式
			String splitor = "-";

			// The separator is taken from the input, with a dot checked before a slash and a
			// hyphen used otherwise; the pattern is rebuilt from the digit groups with that
			// separator, so the rest of the input's layout does not appear in it.
			if (strDate.indexOf(".") > -1) {
				splitor = ".";
			} else if (strDate.indexOf("/") > -1) {
				splitor = "/";
			}
			strDate = year + splitor + month + splitor + date;

			// Order matters: for 2024-12-12 the year step gives YYYY-12-12, the month step takes
			// the first 12 and the day step takes the second, ending in YYYY-MM-DD.
			datePattern = StrUtil.replaceFirst(strDate, year, "YYYY");
			datePattern = StrUtil.replaceFirst(datePattern, month, "MM");
			datePattern = StrUtil.replaceFirst(datePattern, date, "DD");
		}

		return datePattern;
	}

	/**
	 * 获取时间格式的描述信息
	 * 
	 * @param strTime
	 * @return
	 */
	public static String getTimePattern(String strTime) {

		String retPattern = "";

		// The digits pulled from the text must form a valid HHMISS value before any pattern is
		// built.
		String numTime = StrUtil.getNumFromText(strTime);
		if (!isStandardTime(numTime)) {
			return retPattern;
		}

		String hour = numTime.substring(0, 2);
		String minute = numTime.substring(2, 4);
		String second = numTime.substring(4);

		// Hours of 12 and above get the letter marker TF, and lower hours get OT; these become 24
		// and 12 only after MI and SS are placed, so a minute or second of 24 or 12 cannot match
		// digits inside the marker. For 13:05:09 the steps give HHTF:05:09, HHTF:MI:09, HHTF:MI:SS
		// and then HH24:MI:SS.
		if (hour.compareTo("12") >= 0) {
			retPattern = StrUtil.replaceFirst(strTime, hour, "HHTF");
		} else {
			retPattern = StrUtil.replaceFirst(strTime, hour, "HHOT");
		}

		retPattern = StrUtil.replaceFirst(retPattern, minute, "MI");
		retPattern = StrUtil.replaceFirst(retPattern, second, "SS");
		retPattern = StrUtil.replaceFirst(retPattern, "TF", "24");
		retPattern = StrUtil.replaceFirst(retPattern, "OT", "12");

		boolean needTrim = false;
		if (retPattern.startsWith("上午")) {
			needTrim = true;
		} else if (retPattern.startsWith("下午")) {
			needTrim = true;
		} else if (retPattern.startsWith("AM")) {
			needTrim = true;
		} else if (retPattern.startsWith("PM")) {
			needTrim = true;
		}

		// The prefix is removed by dropping three characters, which assumes one separator after
		// it: PM 01:05:09 becomes PM HH12:MI:SS and then HH12:MI:SS.
		if (needTrim) {
			retPattern = retPattern.substring(3, retPattern.length());
		}

		return retPattern;
	}

	/**
	 * 将输入的日期转换为保存8为数字的标准格式
	 * 
	 * @param dateValue
	 * @return
	 */
	public static String getStandardDate(String dateValue) {

		String strValue = "";

		// Empty input returns an empty string, and so does the non-English path when no
		// four-character year is found.
		if (StrUtil.isEmpty(dateValue)) {
			return strValue;
		}

		String year = "";
		String month = "";
		String date = "";

		// The English form has three hyphen-separated parts told apart by length: four characters
		// for the year, three for the month name and two for the day. A part of any other length,
		// such as a one-digit day, is ignored and leaves that field empty.
		if (isEnglishDate(dateValue)) {

			String[] dateArr = StrUtil.splitStr(dateValue, "-");
			if (dateArr == null || dateArr.length != 3) {
				return strValue;
			}

			for (int i = 0; i < dateArr.length; i++) {

				if (dateArr[i].length() == 4) {
					year = dateArr[i];
				} else if (dateArr[i].length() == 3) {
					month = dateArr[i];
				} else if (dateArr[i].length() == 2) {
					date = dateArr[i];
				}
			}

			// 检索英文月份
			int index = ArrUtil.getArrIndex(DateConstant.LIMIT_MONTHS, month) + 1;
			// The month name's position in LIMIT_MONTHS plus one is formatted to two characters,
			// so the first entry gives month 01.
			month = StrUtil.formatStr(index + "", 2);

			// 拼接日期
			strValue = year + month + date;

		} else {

			// A string that StrUtil.isNumber accepts is used unchanged, and its shape is checked
			// later by isStandardDate.
			if (StrUtil.isNumber(dateValue)) {

				// 默认是标准年月日的形式
				strValue = dateValue;

			} else {

				String singleStr = "";
				boolean yearCreated = false;
				boolean monthCreated = false;
				boolean dateCreated = false;

				// Digit runs fill year, month and day in turn, and each non-digit character closes
				// the field being filled. For 2024/1/5 this gives 2024, 1 and 5, padded below to
				// 20240105. Two separators in a row close a field while it is still empty.
				for (int i = 0; i < dateValue.length(); i++) {

					singleStr = dateValue.substring(i, i + 1);
					if (StrUtil.isNumber(singleStr)) {

						if (!yearCreated) {
							year += singleStr;
						} else if (!monthCreated) {
							month += singleStr;
						} else if (!dateCreated) {
							date += singleStr;
						}

					} else {

						if (!yearCreated) {
							yearCreated = true;
						} else if (!monthCreated) {
							monthCreated = true;
						} else if (!dateCreated) {
							dateCreated = true;
						}
					}
				}

				if (month.length() == 1) {
					month = "0" + month;
				}

				if (date.length() == 1) {
					date = "0" + date;
				}

				// The result is kept only when the year has four digits; the lengths of month and
				// day are left for isStandardDate to check.
				if (year.length() == 4) {
					strValue = year + month + date;
				}
			}
		}

		return strValue;
	}

	/**
	 * 判断一个字符串是否是标准的非数字日期格式
	 * 
	 * @param strDate
	 * @return
	 */
	public static boolean isEnglishDate(String strDate) {

		boolean retVal = false;
		// The input needs exactly three hyphen-separated parts. The first three-character part is
		// taken as the month name and must appear in DateConstant.LIMIT_MONTHS.
		String[] dateArr = StrUtil.splitStr(strDate, "-");
		if (dateArr == null || dateArr.length != 3) {
			return retVal;
		}

		String engMonth = "";
		for (int i = 0; i < dateArr.length; i++) {
			if (dateArr[i].length() == 3) {
				engMonth = dateArr[i];
				break;
			}
		}
		retVal = ArrUtil.contains(DateConstant.LIMIT_MONTHS, engMonth);

		return retVal;
	}

	/**
	 * 判断一个字符串是否是标准的英文日历格式
	 * 
	 * @param strCalendar
	 * @return
	 */
	public static boolean isEnglishCalendar(String strCalendar) {

		boolean retVal = false;
		// isValidCalendar passing means a space exists, so the index below is never -1. Only the
		// text before the first space is checked as an English date.
		if (isValidCalendar(strCalendar)) {
			int index = strCalendar.indexOf(" ");
			String strDate = strCalendar.substring(0, index);
			retVal = isEnglishDate(strDate);
		}

		return retVal;
	}

	/**
	 * 验证指定的日期格式是否合法
	 * 
	 * @param datePattern
	 * @return
	 */
	public static boolean isValidDatePattern(String datePattern) {
		return ArrUtil.contains(DateConstant.LIMIT_PATTERN, datePattern);
	}

	/**
	 * 按照指定的格式返回当前日期
	 * 
	 * @param datePattern
	 * @return
	 */
	public static String getCurrDate(String datePattern) {

		String currDate = "";

		try {

			// A CalendarException raised by SimpleDate is logged, and an empty string is returned.
			SimpleDate simpleDate = new SimpleDate();
			simpleDate.setDatePattern(datePattern);
			simpleDate.setDateValue(System.currentTimeMillis());
			currDate = simpleDate.getDateValue();

		} catch (CalendarException ex) {
			ex.printLog();
		}

		return currDate;
	}

	/**
	 * 返回当前日期
	 * 
	 * @return
	 */
	public static String getCurrDate() {
		return getCurrDate("YYYY-MM-DD");
	}

	/**
	 * 判断指定年份是否是闰年
	 * 
	 * @param year
	 * @return boolean
	 */
	public static boolean isLeapYear(int year) {

		// 注意闰年能被4整除，但不能被100整除的原则，当然，也有例外情况，比如：2000就是闰年。
		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 以标准的时间格式返回指定的时间
	 * 
	 * @param strTime,带时间或不带时分秒分隔符的时间
	 * @return
	 */
	public static String getStandardTime(String strTime) {

		String timeValue = "";

		if (StrUtil.isEmpty(strTime)) {
			return timeValue;
		}

		// The extracted digits must pass isStandardTime; otherwise an empty string is returned
		// rather than the partial digits.
		timeValue = StrUtil.getNumFromText(strTime);
		if (!isStandardTime(timeValue)) {
			timeValue = "";
			return timeValue;
		}

		return timeValue;
	}

	/**
	 * 判断一个字符串是否为标准的6位数字时间值
	 * 
	 * @param strTime,仅接受保存数字时间的字符串
	 * @return
	 */
	public static boolean isStandardTime(String strTime) {

		boolean retVal = false;

		try {

			if (StrUtil.isInteger(strTime)) {

				int strLength = strTime.length();
				// Only six digits are accepted, so a time carrying milliseconds or written without
				// seconds fails here.
				if (strLength != 6) {
					return retVal;
				}

				int hour = Integer.parseInt(strTime.substring(0, 2));
				int minute = Integer.parseInt(strTime.substring(2, 4));
				int second = Integer.parseInt(strTime.substring(4, 6));

				// Hours must be 0 to 23, and minutes and seconds 0 to 59. For 235960 the hour and
				// minute pass but the second check fails.
				retVal = (hour >= 0 && hour < 24);
				if (retVal) {
					retVal = (minute >= 0 && minute < 60);
					if (retVal) {
						retVal = (second >= 0 && second < 60);
					}
				}
			}

		} catch (NumberFormatException ex) {
			Logger.getLogger(CalendarUtil.class.getName()).warning(ex.getMessage());
		}

		return retVal;
	}

	/**
	 * 判断一个字符串是否为合法的时间
	 * 
	 * @param strTime,带时间或不带时分秒分隔符的时间
	 * @return
	 */
	public static boolean isValidTime(String strTime) {

		boolean isValidTime = false;

		if (StrUtil.isEmpty(strTime)) {
			return isValidTime;
		}

		// 注意去掉毫秒的部分，该函数只适应于有整数部分的时间
		if (strTime.indexOf(".") > -1) {
			strTime = strTime.substring(0, strTime.indexOf("."));
		}

		String tmpTime = StrUtil.getNumFromText(strTime);
		// The pattern is built from the string after the fraction is cut, so it includes the
		// handling of any AM or PM prefix.
		String timePattern = getTimePattern(strTime);

		boolean is12Hour = false;
		// An AM, PM, 上午 or 下午 marker anywhere in the text switches to the 12-hour rule.
		if (strTime.indexOf("AM") > -1 || strTime.indexOf("上午") > -1) {
			is12Hour = true;
		} else if (strTime.indexOf("PM") > -1 || strTime.indexOf("下午") > -1) {
			is12Hour = true;
		}

		if (is12Hour) {
			// 12小时制
			if (tmpTime.compareTo("12") < 0) {
				// The whole digit string is compared as text with 12, so only hours 00 to 11 pass.
				// For example, 113000 sorts before 12, but 120000 sorts after it.
				isValidTime = isStandardTime(tmpTime) && isValidTimePattern(timePattern);
			}
		} else {
			// 24小时制
			isValidTime = isStandardTime(tmpTime) && isValidTimePattern(timePattern);
		}

		return isValidTime;
	}

	/**
	 * 验证指定的格式是否合法
	 * 
	 * @param timePattern
	 * @return
	 */
	public static boolean isValidTimePattern(String timePattern) {
		return ArrUtil.contains(TimeConstant.LIMIT_TIME, timePattern);
	}

	/**
	 * 按照指定的格式返回当前时间
	 * 
	 * @param timePattern，常见的格式 HH24:MI:SS
	 * @return
	 */
	public static String getCurrTime(String timePattern) {

		String currTime = "";

		try {

			SimpleTime simpleTime = new SimpleTime();
			simpleTime.setTimePattern(timePattern);
			simpleTime.setTimeValue(System.currentTimeMillis());
			currTime = simpleTime.getTimeValue();

		} catch (CalendarException ex) {
			ex.printLog();
		}

		return currTime;
	}

	/**
	 * 返回当前时间
	 * 
	 * @return
	 */
	public static String getCurrTime() {
		return getCurrTime("HH24:MI:SS");
	}

	/**
	 * 判断一个字符串是否是标准的日历格式，即8位日期与6位时间以空格分隔的合法日历字符串
	 * 
	 * @param strCalendar
	 * @return
	 */
	public static boolean isStandardCalendar(String strCalendar) {

		boolean retVal = false;

		try {

			// Empty input is rejected through the EmptyException caught below, which is logged,
			// and the method returns false.
			StrValidator.validateEmpty(strCalendar);

			// Only the first space splits the value: 20240105 093015 gives date 20240105 and time
			// 093015. Without a space the result stays false.
			int index = strCalendar.indexOf(" ");
			if (index != -1) {
				String tmpDate = strCalendar.substring(0, index);
				String tmpTime = strCalendar.substring(index + 1);
				retVal = isStandardDate(tmpDate) && isStandardTime(tmpTime);
			}

		} catch (EmptyException ex) {
			ex.printLog();
		}

		return retVal;

	}

	/**
	 * 判断一个字符串是否为合法的日历字符串
	 * 
	 * @param strCalendar
	 * @return
	 */
	public static boolean isValidCalendar(String strCalendar) {

		boolean retVal = false;

		if (StrUtil.isEmpty(strCalendar)) {
			return retVal;
		}

		int index = strCalendar.indexOf(" ");
		if (index != -1) {
			String strDate = strCalendar.substring(0, index);
			// The date part is normalized before isValidDate, so 2024/01/05 arrives as 20240105
			// and its pattern is built as YYYY-MM-DD.
			strDate = getStandardDate(strDate);
			String strTime = strCalendar.substring(index + 1);
			retVal = isValidDate(strDate) && isValidTime(strTime);
		}

		return retVal;
	}

	/**
	 * 获取日历格式的描述信息
	 * 
	 * @param strCalendar
	 * @return
	 */
	public static String getCalPattern(String strCalendar) {

		String strPattern = "";
		if (!isValidCalendar(strCalendar)) {
			return strPattern;
		}

		// isValidCalendar has already confirmed the space, so substring cannot fail here.
		int index = strCalendar.indexOf(" ");
		String strDate = strCalendar.substring(0, index);
		String strTime = strCalendar.substring(index + 1);

		String datePattern = getDatePattern(strDate);
		String timePattern = getTimePattern(strTime);

		// 合并
		strPattern = datePattern + " ";
		strPattern += timePattern;

		return strPattern;
	}

	/**
	 * 验证指定的日历格式是否合法
	 * 
	 * @param calPattern
	 * @return
	 */
	public static boolean isValidCalenderPattern(String calPattern) {
		return ArrUtil.contains(CalendarConstant.LIMIT_CALENDAR, calPattern);
	}

	/**
	 * 按照指定的格式返回当前日历
	 * 
	 * @param calPattern
	 * @return
	 */
	public static String getCurrCalendar(String calPattern) {

		String strCalendar = "";

		try {

			// As with date and time, a CalendarException is logged and an empty string is
			// returned.
			SimpleCalendar calendar = new SimpleCalendar();
			calendar.setCalPattern(calPattern);
			calendar.setCalendarValue(System.currentTimeMillis());
			strCalendar = calendar.getCalendarValue();

		} catch (CalendarException ex) {
			ex.printLog();
		}

		return strCalendar;
	}

	/**
	 * 返回当前日历
	 * 
	 * @return
	 */
	public static String getCurrCalendar() {
		return getCurrCalendar("YYYY-MM-DD HH24:MI:SS");
	}
}
