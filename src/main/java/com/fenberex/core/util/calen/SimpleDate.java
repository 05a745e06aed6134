/*
 * Holds a calendar date as an eight-character yyyyMMdd string plus parsed year, month and day
 * fields, and renders it by replacing YYYY, MM or MMM, and DD in a display pattern. Every setter
 * ends in setDateValue(String), which normalises the input through CalendarUtil, fills the numeric
 * fields and, if no pattern is set yet, derives one from the input. Arithmetic and comparisons use
 * those fields in the JVM default time zone. The lunar-year and weekday lookups derive names from
 * the same fields.
 */
package com.fenberex.core.util.calen;

import com.fenberex.core.constant.calen.DateConstant;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.util.CalendarUtil;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.DateValidator;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleDate implements Serializable{
	private String dateValue; // 日期值【年月日】，如：yyyyMMdd
	private String datePattern; // 日期显示格式
	/**
	 * Filled by setDateValue; they stay -1 until a standard date is accepted and keep their old
	 * values when a later value is rejected.
	 */
	private int year = -1; // 年份
	private int month = -1; // 月份
	private int date = -1; // 天
	private String strYear = ""; // 字符年份
	private String strMonth = ""; // 字符月份
	private String strDate = ""; // 字符天数
	private static final String DEFAULT_PATTERN = "YYYY-MM-DD";

	/**
	 * 创建一个拥有默认格式模式的简单日期实例，构造函数将确保其值为空
	 */
	public SimpleDate() {
		// A failure to set the default pattern is only logged, leaving the pattern null.
		try {
			setDatePattern(DEFAULT_PATTERN);
		} catch (CalendarException ex) {
			ex.printLog();
		}
	}

	/**
	 * 创建一个简单日期实例，并设置常见的日期值格式 如：yyyy-MM-dd或yyyy/MM/dd或yyyyMMdd
	 * 
	 * @param dateValue
	 */
	public SimpleDate(String dateValue) {
		// No pattern is set first, so datePattern is null here and setDateValue derives it from
		// the format of the given string.
		try {
			setDateValue(dateValue);
		} catch (CalendarException ex) {
			ex.printLog();
		}
	}

	/**
	 * 设置日期格式模式,如：yyyy-MM-dd或者yyyy-MMM-dd
	 * 
	 * @param datePattern
	 */
	public void setDatePattern(String datePattern) {
		DateValidator.validatePattern(datePattern);
		this.datePattern = datePattern;
	}

	/**
	 * 将日期值设置为常见的日期格式
	 * 
	 * @param dateValue
	 *           常见的日期格式
	 */
	public void setDateValue(String dateValue) {
		if (!StrUtil.isEmpty(dateValue)) {
			// 首先格式化日期值 dateValue
			String tmpDate = CalendarUtil.getStandardDate(dateValue);
			// The substrings below expect yyyyMMdd, e.g. "20060620" gives year 2006, month 6, day
			// 20.
			if (CalendarUtil.isStandardDate(tmpDate)) {
				this.dateValue = tmpDate;

				// 赋值给相关变量
				strYear = tmpDate.substring(0, 4);
				strMonth = tmpDate.substring(4, 6);
				strDate = tmpDate.substring(6);

				year = Integer.parseInt(strYear);
				month = Integer.parseInt(strMonth);
				date = Integer.parseInt(strDate);

				// 若日期格式为空，则自动为日期设置日期格式
				if (StrUtil.isEmpty(datePattern)) {
					// The pattern comes from the caller's original string, not the normalised one,
					// so "2006/06/20" yields a slash pattern.
					setDatePattern(CalendarUtil.getDatePattern(dateValue));
				}
			} else {
				// 此日期值不符合标准的日期格式，因此无法采纳
				this.dateValue = "";
			}
		} else {
			this.dateValue = "";
		}
	}

	/**
	 * 设置日期值为从 1970年1月1日 00:00:00.000 GMT 以来的以毫秒为单位的时间
	 * 
	 * @param dateValue
	 */
	public void setDateValue(long dateValue) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(dateValue));

		setDateValue(cal);
	}

	/**
	 * 设置日期值为Calendar类型的日期
	 * 
	 * @param dateValue
	 */
	public void setDateValue(Calendar dateValue) {
		if (dateValue != null) {
			// Builds a yyyyMMdd string from the Calendar's fields (MONTH is zero-based, hence + 1)
			// and reparses it, so every numeric field is refreshed.
			String strYear = String.valueOf(dateValue.get(Calendar.YEAR));
			String strMonth = String.valueOf(dateValue
				.get(Calendar.MONTH) + 1);
			String strDate = String
				.valueOf(dateValue.get(Calendar.DAY_OF_MONTH));

			// 格式化日期值
			strMonth = StrUtil.formatStr(strMonth, 2);
			strDate = StrUtil.formatStr(strDate, 2);

			strYear += strMonth;
			strYear += strDate;
			setDateValue(strYear);

		} else {
			this.dateValue = "";
		}
	}

	/**
	 * 设置日期值为Timestamp类型的日期
	 * 
	 * @param dateValue
	 */
	public void setDateValue(Timestamp dateValue) {
		setDateValue(dateValue.getTime());
	}

	/**
	 * 设置日期值为SimpleDate类型的日期
	 * 
	 * @param dateValue
	 */
	public void setDateValue(SimpleDate dateValue) {
		setDateValue(dateValue.getTimeInMillis());
	}

	/**
	 * 获取自定义日期格式
	 * 
	 * @return
	 */
	public String getDateValue() {
		return getFormatDate();
	}

	/**
	 * 获取日期格式
	 * 
	 * @return
	 */
	public String getDatePattern() {
		return this.datePattern;
	}

	/**
	 * 根据自定义格式模式获取相应的日期格式
	 * 
	 * @return
	 */
	private String getFormatDate() {
		String formatDate = "";
		if (!StrUtil.isEmpty(dateValue)) {
			// 首先根据格式化后的日期字符串
			DateValidator.validatePattern(datePattern);

			String year = dateValue.substring(0, 4);
			String month = dateValue.substring(4, 6);
			String date = dateValue.substring(6);

			// 若存在MMM
			String oldStr = "MM";
			// With MMM, the month number selects a name from LIMIT_MONTHS, e.g. month 6 takes
			// index 5, and MMM is replaced instead of MM.
			if (datePattern.indexOf("MMM") > -1) {
				int tmpIndex = (Integer.parseInt(month) - 1);
				month = DateConstant.LIMIT_MONTHS[tmpIndex];
				oldStr = "MMM";
			}

			// 格式化日期字符串
			formatDate = StrUtil.replaceStr(datePattern, "YYYY", year);
			formatDate = StrUtil.replaceStr(formatDate, oldStr, month);
			formatDate = StrUtil.replaceStr(formatDate, "DD", date);
		}
		return formatDate;
	}
	

	/**
	 * 根据指定项与调整数字调整日期
	 * 
	 * @param item
	 *           调整项
	 * @param adjustVal
	 *           调整值
	 */
	public void adjust(String item, int adjustVal) {
		DateValidator.validateDateItems(item);
		// Years are shifted as months so the day is clamped: 2008-02-29 plus one YEAR becomes
		// month 14, normalised to February 2009, and the day drops to 28.
		if (item.equals("DATE")) {
			// 日调整
			adjustDate(adjustVal);
		} else if (item.equals("MONTH")) {
			// 月调整
			adjustMonth(adjustVal);
		} else if (item.equals("YEAR")) {
			// 年调整：按12个月调整
			adjustMonth(adjustVal * 12);
		}
	}

	/**
	 * 根据日期项，返回相应的数字值
	 * 
	 * @param item
	 *           日期项
	 * @return int，项值
	 */
	public int get(String item) {
		int retVal = -1;

		// 校验项
		DateValidator.validateDateItems(item);

		// 获取相应的项值
		if (item.equals("YEAR")) {
			retVal = year;
		} else if (item.equals("MONTH")) {
			retVal = month;
		} else if (item.equals("DATE")) {
			retVal = date;
		}

		return retVal;
	}

	/**
	 * 获取该年的农历年
	 * 
	 * @return
	 */
	public String getLunarYear()
		{
		String[] tianGan = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬",
				"癸" };
		String[] diZhi = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉",
				"戌", "亥" };

		List lunarYear = new ArrayList();
		String lunar = "";
		// Stems (10) and branches (12) advance together and wrap separately; they realign only
		// after 60 steps, so the first 60 pairs are all distinct.
		for (int i = 0, j = 0; lunarYear.size() < 60; i++, j++) {
			i = ((i >= tianGan.length) ? 0 : i);
			j = ((j >= diZhi.length) ? 0 : j);
			lunar = tianGan[i] + diZhi[j];
			if (!lunarYear.contains(lunar)) {
				lunarYear.add(lunar);
			}
		}

		// 对应年份为4-63，年份4映射到第一个值上
		Map yearMap = new HashMap();
		for (int i = 4; i < 64; i++) {
			yearMap.put(Integer.toString(i), lunarYear.get(i - 4));
		}

		// 接下来确定年份
		int year = this.year;
		// Reduces the year by 60s into the range 4 to 63, e.g. 2006 becomes 26, which maps to pair
		// 22, 丙戌.
		while (year < 4) {
			year += 60;
		}

		while (year > 63) {
			year -= 60;
		}

		return yearMap.get(Integer.toString(year)).toString();
	}

	/**
	 * 判断该年是否是闰年
	 * 
	 * @return boolean
	 */
	public boolean isLeapYear() {
		return CalendarUtil.isLeapYear(year);
	}

	/**
	 * 获取当月的最大天数【28，29，30或31】
	 * 
	 * @return
	 */
	public int getMonthMaxDate() {
		int maxDate = 31;
		if ((month == 4) || (month == 6) || (month == 9)
				|| (month == 11)) {
			maxDate = 30;
		} else if (month == 2) {
			if (isLeapYear()) {
				maxDate = 29;
			} else {
				maxDate = 28;
			}
		}

		return maxDate;
	}

	/**
	 * 获取此SimpleDate以毫秒为单位的时间值
	 * 
	 * @return long， 以毫秒为单位的当前时间值
	 */
	public long getTimeInMillis() {
		long retVal = -1;

		// 实例化日期，时间部分清零
		Calendar cal = Calendar.getInstance();
		// Clearing first fixes the result at local midnight of the stored date.
		cal.clear();
		cal.set(Calendar.YEAR, get("YEAR"));
		cal.set(Calendar.MONTH, (get("MONTH") - 1));
		cal.set(Calendar.DAY_OF_MONTH, get("DATE"));

		retVal = cal.getTime().getTime();

		return retVal;
	}

	/**
	 * 获取日期给定的项的减值
	 * 
	 * @param other
	 *           SimpleDate
	 * @param item
	 *           日期项
	 * @return int
	 */
	public int getMinusValue(SimpleDate other, String item) {
		int retVal = -1;

		// 校验合法性
		DateValidator.validateDateItems(item);

		// 获取项的减值
		if (item.equals("YEAR")) {
			// 若差值为年份，则需要将目标日期调整为此调整时间后再判断相关的减值
			// 如：2006-06-20与2002-02-20之间相差4年；2006-06-20与2002-09-20之间相差3年；2006-06-20与2002-02-02之间相差4年 如此等等
			// 此日期早于目标日期时，以目标日期为基准计算，使月日的修正方向一致
			if (dateValue.compareTo(other.dateValue) < 0) {
				return other.getMinusValue(this, item);
			}
			retVal = get("YEAR") - other.get("YEAR");
			if (get("MONTH") < other.get("MONTH")) {
				retVal--;
			} else if (get("MONTH") == other.get("MONTH")) {
				if (get("DATE") < other.get("DATE")) {
					retVal--;
				}
			}
		} else if (item.equals("MONTH")) {
			// Days are ignored here; only year and month numbers are compared.
			int minusYear = get("YEAR") - other.get("YEAR");
			minusYear = minusYear * 12;
			int minusMonth = get("MONTH") - other.get("MONTH");
			retVal = minusYear + minusMonth;
		} else if (item.equals("DATE")) {
			long thisMillis = getTimeInMillis();
			long thatMillis = other.getTimeInMillis();

			thisMillis = thisMillis - thatMillis;
			// Rounded, so a daylight-saving change between the two dates does not lose a day.
			retVal = (int) Math.round(thisMillis / (1000.0 * 60 * 60 * 24));
		}

		// 返回差值的绝对值
		return Math.abs(retVal);
	}

	/**
	 * 获取日期的星期
	 * 
	 * @param language
	 *           日期所用的语言，可选的有：CHS(中文), ENG(英文)
	 * @return String， 当前日期的所用的语言星期
	 */
	public String getWeekDate(String language) {
		String strValue = "";
		try {
			DateValidator.validateLanguage(language);

			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, get("YEAR"));
			cal.set(Calendar.MONTH, (get("MONTH") - 1));
			cal.set(Calendar.DAY_OF_MONTH, get("DATE"));

			int index = cal.get(Calendar.DAY_OF_WEEK);
			// 以星期一为首位，星期日排在最后
			index = index - Calendar.MONDAY;
			if (index < 0) {
				index += 7;
			}

			if (language.equals("CHS")) {
				strValue = DateConstant.LIMIT_WEEK_CHS[index];
			} else {
				strValue = DateConstant.LIMIT_WEEK_ENG[index];
			}
		} catch (CalendarException ex) {
			ex.printLog();
		}

		return strValue;
	}

	/**
	 * 获取日期的星期,默认为中文星期
	 * 
	 * @return String， 当前日期的所用的语言星期
	 */
	public String getWeekDate() {
		return getWeekDate("CHS");
	}

	/**
	 * 方法重载：Object.toString()方法
	 * 
	 * @return String
	 */
	public String toString() {
		String strValue = "";
		try {
			strValue = getDateValue();
		} catch (CalendarException ex) {
			ex.printLog();
		}

		return strValue;
	}

	/**
	 * 调整日期【只能调整到以日为单位】
	 * 
	 * @param adjustDays
	 */
	private void adjustDate(int adjustDays)
		{
		// 将日期字符串转换为日期对象
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		// Parsing the compact value and adding days through Calendar rolls over month and year
		// ends, e.g. 20061231 plus 1 day becomes 20070101.
		Date dt = dateFormat.parse(dateValue, new ParsePosition(0));

		// 设置日历对象
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);

		// 调整日历
		cal.add(Calendar.DATE, adjustDays);

		// 重新获取dateValue值
		Date dt1 = cal.getTime();
		StringBuffer strBuffer = new StringBuffer();

		dateFormat.format(dt1, strBuffer, new FieldPosition(0));

		this.dateValue = strBuffer.toString();

		// 重新初始化参数
		setDateValue(this.dateValue);
	}

	/**
	 * 调整月份，连同年份
	 * 
	 * @param adjustVal
	 */
	private void adjustMonth(int adjustVal) {
		// 重置月份
		month += adjustVal;
		int yearCount = 0;
		// Folds the month into 1 to 12 and carries whole years, e.g. month 6 minus 9 gives -3,
		// then 9 with one year subtracted.
		while (month < 1) {
			month += 12;
			yearCount--;
		}

		while (month > 12) {
			month -= 12;
			yearCount++;
		}
		// 重置年份
		year += yearCount;

		// 修正超出当月天数的日期
		if (month == 2) {
			if (date >= 29) {
				// 根据是否是闰年来决定日期调整为28或29
				if (!isLeapYear()) {
					date = 28;
				} else {
					date = 29;
				}
			}
		} else if (date == 31) {
			if ((month == 4) || (month == 6) || (month == 9)
					|| (month == 11)) {
				date = 30;
			}
		}

		// 重新初始化字符串值
		strMonth = StrUtil.formatStr(month + "", 2);
		strDate = StrUtil.formatStr(date + "", 2);

		// Rebuilt directly as year plus two-digit month and day, without going through
		// setDateValue.
		dateValue = year + strMonth + strDate;
	}
	
	/**
	 * 获取java.util.Date对象
	 * @return
	 */
	public Date getDate()
	{
		// With no date set, the returned Date keeps the current time from its constructor.
		Date date = new Date();
		if (!getDateValue().equals("")) {
			date.setTime(getTimeInMillis());
		}
		return date;
	}
}
