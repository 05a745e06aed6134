/*
 * Combines a SimpleDate and a SimpleTime into one calendar value that can be set from strings,
 * epoch milliseconds, Timestamps or java.util.Calendar, and read back as formatted strings,
 * milliseconds or JDBC types. A string is classified as a full calendar, a date or a time, split
 * at its first space, and handed to the two parts. The parts' resulting patterns are then joined
 * and passed to setCalPattern, so calPattern and settedPattern follow the last value set. The
 * numeric setters and getTimeInMillis both work in the JVM default time zone, so milliseconds set
 * in round-trip to the second. Adjustments go through CalendarAdjustor, whose result is fed back
 * through setCalendarValue.
 */
package com.fenberex.core.util.calen;

import com.fenberex.core.constant.calen.DateConstant;
import com.fenberex.core.constant.calen.TimeConstant;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.util.ArrUtil;
import com.fenberex.core.util.CalendarUtil;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.CalendarValidator;
import com.fenberex.core.util.validaate.StrValidator;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SimpleCalendar implements Serializable{
	private String calPattern = "";			// 日历模式【此属性只用于校验】
	private String settedPattern = "";		// 已设置的日历模式【此属性只起获取作用】
	private SimpleDate simpleDate = null;	// 简单的日期
	private SimpleTime simpleTime = null;	// 简单的时间
	/**
	 * Only the no-argument constructor uses this, and it stores it in calPattern alone; the date
	 * and time parts keep the patterns their own constructors set.
	 */
	private static final String DEF_CAL_PATTERN = "YYYY-MM-DD HH24:MI:SS";

	/**
	 * SimpleCalendar的构造函数：创建一个具有默认日历格式的SimpleCalendar
	 * 
	 */
	public SimpleCalendar() {
		simpleDate = new SimpleDate();
		simpleTime = new SimpleTime();
		calPattern = DEF_CAL_PATTERN;
	}

	/**
	 * SimpleCalendar的构造函数：创建一个SimpleCalendar， 其值等同于所提供的SimpleCalendar
	 * 
	 * @param anotherCal
	 *           SimpleCalendar
	 */
	public SimpleCalendar(SimpleCalendar anotherCal) {
		simpleDate = new SimpleDate();
		simpleDate.setDateValue(anotherCal.getSimpleDate().getDateValue());
		simpleTime = new SimpleTime();
		simpleTime.setTimeValue(anotherCal.getSimpleTime().getTimeValue());
	}

	/**
	 * SimpleCalendar的构造函数：创建一个SimpleCalendar， 其值等同于所提供的Timestamp
	 * 
	 * @param timestamp
	 *           Timestamp
	 */
	public SimpleCalendar(Timestamp timestamp) {
		try {
			simpleDate = new SimpleDate();
			simpleTime = new SimpleTime();
			// Goes Timestamp to long to Calendar; a failure is only logged, so the instance is
			// left with empty parts instead of failing.
			setCalendarValue(timestamp);

		} catch (CalendarException ex) {
			ex.printLog();
		}
	}

	/**
	 * SimpleCalendar的构造函数：创建一个SimpleCalendar， 其值等同于所提供的字符串日历值
	 * 
	 * @param calValue
	 *           字符串日历值
	 */
	public SimpleCalendar(String calValue) {
		try {
			simpleDate = new SimpleDate();
			simpleTime = new SimpleTime();
			setCalendarValue(calValue);

		} catch (CalendarException ex) {
			ex.printLog();
			// Unlike the Timestamp constructor, this one rethrows, so an unparsable string
			// produces no instance.
			throw ex;
		}
	}

	/**
	 * SimpleCalendar的构造函数：创建一个SimpleCalendar， 其值等同于所提供的简单的日期与简单的时间
	 * 
	 * @param dateValue
	 *           SimpleDate
	 * @param timeValue
	 *           SimpleTime
	 */
	public SimpleCalendar(SimpleDate dateValue, SimpleTime timeValue) {
		// The given objects are stored as references, so later changes made through them show in
		// this calendar.
		setDate(dateValue);
		setTime(timeValue);
	}

	/**
	 * SimpleCalendar的构造函数：创建一个SimpleCalendar， 其值等同于所提供的毫秒数
	 * 
	 * @param timeMillis
	 *           毫秒数
	 */
	public SimpleCalendar(long timeMillis) {
		// The milliseconds are read in the JVM's default time zone.
		simpleDate = new SimpleDate();
		simpleTime = new SimpleTime();

		// 向本实例发送毫秒数
		setCalendarValue(timeMillis);
	}

	/**
	 * 设置日历格式模式
	 * 
	 * @param calPattern
	 *           日历格式模式
	 */
	public void setCalPattern(String calPattern) {
		try {
			StrValidator.validateEmpty(calPattern);
			CalendarUtil.isValidCalenderPattern(calPattern);
			// A pure date pattern goes only to the date part and a pure time pattern only to the
			// time part. Anything else is split at its first space, e.g. "YYYY-MM-DD HH24:MI:SS"
			// gives "YYYY-MM-DD" to the date and "HH24:MI:SS" to the time.
			if (CalendarUtil.isValidDatePattern(calPattern)) {
				simpleDate.setDatePattern(calPattern);
				this.calPattern = calPattern;
			} else if (CalendarUtil.isValidTimePattern(calPattern)) {
				simpleTime.setTimePattern(calPattern);
				this.calPattern = calPattern;
			} else {
				this.calPattern = calPattern;

				// 分别设置简单日期格式与简单的时间格式
				int index = calPattern.indexOf(" ");
				simpleDate.setDatePattern(calPattern.substring(0, index));
				simpleTime.setTimePattern(calPattern.substring(index + 1));
				this.calPattern = calPattern;
			}
			// toString reads this to decide whether to print the date, the time or both.
			settedPattern = calPattern;
		} catch (EmptyException ex) {
			ex.printLog();
			// Only EmptyException is wrapped here; exceptions from the pattern checks or the parts
			// pass through unchanged.
			throw new CalendarException(ex);
		}
	}

	/**
	 * 设置日历值：可为日历、日期或时间格式的字符串
	 * 
	 * @param calValue
	 *           日历、日期或时间格式的字符串
	 */
	public void setCalendarValue(String calValue) {
		if (!StrUtil.isEmpty(calValue)) {
			String tmpCalPattern = "";
			// The full calendar form is tested first, so "2006-06-20 10:30:00" is split into date
			// and time instead of being rejected as a date or time.
			if (CalendarUtil.isValidCalendar(calValue)) {
				int index = calValue.indexOf(" "); // 截取日期与时间分隔处

				// 日期
				simpleDate.setDateValue(calValue.substring(0, index));
				// 时间
				String strTime = calValue.substring(index + 1);
				// Fractional seconds, as in Timestamp.toString() output such as "10:30:00.0", are
				// cut at the first dot before the time part parses them.
				if (strTime.indexOf(".") > -1) {
					strTime = strTime.substring(0, strTime.indexOf("."));
				}
				simpleTime.setTimeValue(strTime);

				// The pattern is read from the parts after they parsed the value, so it describes
				// the value as actually stored.
				tmpCalPattern = simpleDate.getDatePattern();
				tmpCalPattern += " ";
				tmpCalPattern += simpleTime.getTimePattern();
			} else if (CalendarUtil.isValidDate(calValue)) {
				// 日期
				simpleDate.setDateValue(calValue);

				// Only the date part is replaced; the time part keeps its earlier value, while the
				// date-only pattern set below makes toString print just the date.
				tmpCalPattern = simpleDate.getDatePattern();
			} else if (CalendarUtil.isValidTime(calValue)) {
				// 时间
				simpleTime.setTimeValue(calValue);

				tmpCalPattern = simpleTime.getTimePattern();
			} else {
				StringBuilder msg = new StringBuilder();
				msg.append("指定了非法的日历“");
				msg.append(calValue);
				msg.append("”");
				// Neither part has been changed when this is thrown.
				throw new CalendarException(msg.toString());
			}

			// 设置日历格式
			setCalPattern(tmpCalPattern);
		} else {
			// An empty or null value clears both parts but leaves both patterns as they were.
			simpleDate.setDateValue("");
			simpleTime.setTimeValue("");
		}
	}

	/**
	 * 设置Calendar类型的日历值
	 * 
	 * @param calValue
	 *           Calendar
	 */
	public void setCalendarValue(Calendar calValue) {
		// 日期
		simpleDate.setDateValue(calValue);
		// 时间
		simpleTime.setTimeValue(calValue);
	}

	/**
	 * 设置自1970年1月1日起的毫秒值
	 * 
	 * @param calValue
	 */
	public void setCalendarValue(long calValue) {
		// 设置日历值：按默认时区读取，与getTimeInMillis一致，不改动整个JVM的默认时区
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(calValue));
		setCalendarValue(cal);
	}

	/**
	 * 设置一个Timestamp格式的 日历值
	 * 
	 * @param calValue
	 */
	public void setCalendarValue(Timestamp calValue) {
		setCalendarValue(calValue.getTime());
	}

	/**
	 * 设置为另一个日历的值
	 * 
	 * @param calValue
	 */
	public void setCalendarValue(SimpleCalendar calValue) {
		// Copies through the other calendar's string form, so the value is reparsed and this
		// calendar's pattern is re-derived from it.
		setCalendarValue(calValue.getCalendarValue());
	}

	/**
	 * 根据指定的日历项返回日历的相应部分值
	 * 
	 * @param item
	 *           日历项
	 * @return int 项值
	 */
	public int get(String item) {
		// -1 is returned only for an item that passes validation but is in neither the date nor
		// the time item list.
		int retVal = -1;

		// 根据指定的项校验项并返回相应的值
		CalendarValidator.validateCalItems(item);
		if (ArrUtil.isInArr(DateConstant.LIMIT_DATE_ITEMS, item)) {
			// 日期项
			retVal = simpleDate.get(item);
		} else if (ArrUtil.isInArr(TimeConstant.LIMIT_TIME_ITEMS, item)) {
			// 时间项
			retVal = simpleTime.get(item);
		}

		return retVal;
	}

	/**
	 * 根据指定的日历项与调整值调整当前日历
	 * 
	 * @param item
	 *           日历项
	 * @param adjustVal
	 *           调整值
	 */
	public void adjust(String item, int adjustVal) {
		CalendarValidator.validateCalItems(item);
		// The adjustor gets the current value and pattern; its result goes back through
		// setCalendarValue, which also resets the pattern from the new value.
		CalendarAdjustor adjustor = new CalendarAdjustor(getCalendarValue());
		
		// 设置相关标准数据
		adjustor.setAdjItem(item);
		adjustor.setAdjNum(adjustVal);
		adjustor.setCalPattern(getCalendarPattern());
		
		// 设置调整后的值
		setCalendarValue(adjustor.getAdjustResult());
	}

	/**
	 * 设置简单的日期
	 * 
	 * @param simpleDate
	 *           SimpleDate
	 */
	public void setDate(SimpleDate simpleDate) {
		if (simpleDate != null) {
			this.simpleDate = simpleDate;
		}
	}

	/**
	 * 设置简单的时间
	 * 
	 * @param simpleTime
	 *           SimpleTime
	 */
	public void setTime(SimpleTime simpleTime) {
		if (simpleTime != null) {
			this.simpleTime = simpleTime;
		}
	}

	/**
	 * 返回简单日期
	 * 
	 * @return SimpleDate
	 */
	public SimpleDate getSimpleDate() {
		return this.simpleDate;
	}

	/**
	 * 获取简单时间
	 * 
	 * @return SimpleTime
	 */
	public SimpleTime getSimpleTime() {
		return this.simpleTime;
	}

	/**
	 * 比较日历指定项的减值
	 * 
	 * @param otherDate
	 * @param item
	 * @return int
	 */
	public int getMinusValue(SimpleCalendar otherDate, String item) {
		int retVal = -1;
		CalendarValidator.validateCalItems(item);
		// 先获取差值
		if (item.equals("YEAR")) {
			retVal = get("YEAR") - otherDate.get("YEAR");
		} else if (item.equals("MONTH")) {
			// Days are ignored: 2006-06-20 against 2002-09-01 gives 4 * 12 + (6 - 9) = 45 months.
			int minusYear = get("YEAR") - otherDate.get("YEAR");
			minusYear = minusYear * 12;
			int minusMonth = get("MONTH") - otherDate.get("MONTH");
			retVal = minusYear + minusMonth;
		} else if (item.equals("DATE")) {
			long thisMillis = getTimeInMillis();
			long thatMillis = otherDate.getTimeInMillis();

			// The zone offsets are added back, so a daylight-saving change between the two does not
			// shorten the difference.
			TimeZone zone = TimeZone.getDefault();
			thisMillis = thisMillis + zone.getOffset(thisMillis) - thatMillis - zone.getOffset(thatMillis);
			// Integer division truncates toward zero, so a gap of 1 day 23 hours counts as 1 day.
			retVal = (int) (thisMillis / (1000 * 60 * 60 * 24));
		}

		// 返回差值的绝对值
		return Math.abs(retVal);
	}

	/**
	 * 获取此SimpleCalendar以毫秒为单位的时间值
	 * 
	 * @return long， 以毫秒为单位的当前时间值
	 */
	public long getTimeInMillis() {
		// -1 is returned whenever the date part is empty, even if a time is set.
		long retVal = -1;

		// 首先获取简单日期与简单时间的值
		String dateValue = simpleDate.getDateValue();
		String timeValue = simpleTime.getTimeValue();

		if (!dateValue.equals("")) {
			// 日期不为空值

			// 实例化日期，未设置的时间部分为零
			Calendar cal = Calendar.getInstance();
			// clear() zeroes milliseconds and every unset field, so a date without a time yields
			// local midnight instead of the current time of day.
			cal.clear();
			cal.set(Calendar.YEAR, get("YEAR"));
			// Calendar.MONTH is zero-based, while the stored month runs 1 to 12.
			cal.set(Calendar.MONTH, (get("MONTH") - 1));
			cal.set(Calendar.DAY_OF_MONTH, get("DATE"));
			if (!timeValue.equals("")) {
				// 时间不为空值
				// 设置时间于日期中
				cal.set(Calendar.HOUR_OF_DAY, get("HOUR"));
				cal.set(Calendar.MINUTE, get("MINUTE"));
				cal.set(Calendar.SECOND, get("SECOND"));
			}

			retVal = cal.getTime().getTime();
		}

		return retVal;
	}

	/**
	 * 获取最大精度的日历值
	 * 
	 * @return String
	 */
	public String getCalendarValue() {
		String retCalendar = "";
		// getFormatCalendar uses the item only for validation, so this is the formatted date and
		// time joined by one space, whichever part is non-empty, or "".
		retCalendar = getPrecisCalendar("SECOND");
		return retCalendar;
	}

	/**
	 * 获取SimpleCalendar日历值【按已设置的日历格式返回日期值、时间值或完整的日历值】
	 * 
	 * @return String
	 */
	public String toString() {
		String strValue = "";
		try {
			// A date-only pattern prints just the date, a time-only pattern just the time, any
			// other pattern the combined value.
			if (CalendarUtil.isValidDatePattern(settedPattern)) {
				strValue = getSimpleDate().getDateValue();
			} else if (CalendarUtil.isValidTimePattern(settedPattern)) {
				strValue = getSimpleTime().getTimeValue();
			} else {
				strValue = getCalendarValue();
			}
		} catch (CalendarException ex) {
			ex.printLog();
		}

		return strValue;
	}

	/**
	 * 获取java.sql.Date类型的日期
	 * 
	 * @return
	 */
	public java.sql.Date getSQLDate() {
		// Carries the full millisecond value from getTimeInMillis, including the time of day.
		return new java.sql.Date(getTimeInMillis());
	}

	/**
	 * 返回Timestamp类型的日期
	 * 
	 * @return
	 */
	public Timestamp getSQLTimestamp() {
		Timestamp sqlTime = null;
		try {
			String calValue = getCalendarValue();

			if (!StrUtil.isEmpty(calValue)) {
				// Timestamp.valueOf needs a "date time" string, so a date-only value is completed
				// with SimpleTime's start time; an empty or time-only value returns null.
				if (CalendarUtil.isValidDate(calValue)) {
					// 在仅获取日期值的情况下，时间值将设为起始时间
					String startTime = SimpleTime.getStartTime()
						.getTimeValue();
					calValue += " ";
					calValue += startTime;
				}

				if (CalendarUtil.isValidCalendar(calValue)) {
					sqlTime = Timestamp.valueOf(calValue);
				}
			}
		} catch (CalendarException ex) {
			ex.printLog();
			throw new CalendarException(ex);
		}

		return sqlTime;
	}

	/**
	 * 给定相关的项，返回此日历的格式化值
	 * 
	 * @param item
	 *           相关的日历项，此方法仅支持以下几项<br>
	 *           日期【YEAR, MONTH, DATE】，时间【HOUR, MINUTE, SECOND】
	 * @return String
	 */
	public String getPrecisCalendar(String item) {
		CalendarValidator.validateCalItems(item);
		return getFormatCalendar(item);
	}

	/**
	 * 返回calendar对象
	 * 
	 * @return
	 */
	public Calendar getCalendar() {
		Calendar cal = Calendar.getInstance();
		// With no value set, the returned Calendar holds the current time. A time without a date
		// is placed on the current date, as SimpleTime.getTimeInMillis does.
		if (!getCalendarValue().equals("")) {
			cal.setTimeInMillis(simpleDate.getDateValue().equals("") ? simpleTime.getTimeInMillis() : getTimeInMillis());
		}
		return cal;
	}

	/**
	 * 获取日历格式模式【如：YYYY-MM-DD ...】
	 * 
	 * @return String
	 */
	public String getCalendarPattern() {
		return getCalendarPattern(false);
	}

	/**
	 * 获取日历格式模式【如：YYYY-MM-DD ...】
	 * 
	 * @param settedPattern
	 *           若为true，则表明获取外部设定的日历格式模式
	 * 
	 * @return String
	 */
	public String getCalendarPattern(boolean settedPattern) {
		// Both fields are set together by setCalPattern; after the no-argument constructor,
		// calPattern holds the default while settedPattern is still "".
		String retPattern = calPattern;

		// 若为true，则表明系统设定的日历格式
		if (settedPattern) {
			retPattern = this.settedPattern;
		}

		return retPattern;
	}

	/**
	 * 根据给定项获取格式化的日历
	 * 
	 * @param calItem
	 *           获取日历相关项
	 * @return String
	 */
	private String getFormatCalendar(String calItem)
		{
		String retCalendar = "";
		try {
			CalendarValidator.validateCalItems(calItem);

			String dateValue = simpleDate.getDateValue();
			String timeValue = simpleTime.getTimeValue();

			// The parts' own patterns decide each half's layout, e.g. "2006-06-20" and "10:30:00"
			// give "2006-06-20 10:30:00".
			if (!dateValue.equals("") && !timeValue.equals("")) {
				retCalendar = dateValue + " " + timeValue;
			} else if (!dateValue.equals("")) {
				retCalendar = dateValue;
			} else if (!timeValue.equals("")) {
				retCalendar = timeValue;
			}
		} catch (CalendarException ex) {
			// 外部捕获该异常
			throw new CalendarException(ex);
		}
		return retCalendar;
	}
	
	/**
	 * 获取Date对象
	 * @return
	 */
	public Date getDate()
	{
		// Comes from the date part only, so any time of day held here is not included.
		return this.simpleDate.getDate();
	}
}
