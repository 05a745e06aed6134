/*
 * Keeps a time of day in two forms that must stay in step: a six-digit HHMISS string and separate
 * int hour, minute and second parts, plus a display pattern. Every setTimeValue overload ends in
 * the String version, which validates and normalizes the input, applies the PM shift and fills
 * both forms. adjust routes through adjustSecond, which rolls the parts within one day and
 * rebuilds the string. Reads go either through the int parts (get, getMinusValue, getTimeInMillis)
 * or through getTimeValue, which writes the string out by replacing the HH24 or HH12, MI and SS
 * tokens of the pattern.
 */
package com.fenberex.core.util.calen;

import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.util.CalendarUtil;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.TimeValidator;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

/**
 * 此类提供时间运算功能,包括计算时间差、时间加减等.
 */
public class SimpleTime implements Serializable{
    /** 时间值,格式为:HHMISS */
    private String timeValue;

    /** 时间格式 */
    private String timePattern;

    /**
     * Parsed parts used by get, adjust and the difference methods; -1 means no value has been
     * parsed yet, and get returns that -1 as is.
     */
    private int hour = -1;

    private int minute = -1;

    private int second = -1;

    /** 小时 */
    private String strHour = ""; //时

    /** 分钟 */
    private String strMinute = ""; //分

    /** 秒 */
    private String strSecond = ""; //秒
    
    /**
     * A "24" anywhere in the pattern selects 24-hour output in getFormatTime.
     */
    private static final String DEFAULT_PATTERN = "HH24:MI:SS";
    /**
     * 该方法将创建一个实体对象.
     */
    public SimpleTime() {
    	try {
    		// No value is set here, so timeValue stays null; a pattern rejected by the validator
    		// is only logged, leaving timePattern null.
    		setTimePattern(DEFAULT_PATTERN);
    	}
    	catch (CalendarException ex) {
    		ex.printLog();
    	}
    }

    /**
     * 该方法将创建一个实体对象.
     * @param timeValue
     *            :时间,一般要求格式为HHMISS或者6:20等格式
     */
    public SimpleTime(final String timeValue) {
    	// This constructor leaves timePattern null until setTimeValue derives it from the input. A
    	// failure is logged and rethrown, so no half-built object reaches the caller.
    	try {
	        setTimeValue(timeValue);
    	}
    	catch (CalendarException ex) {
    		ex.printLog();
    		throw ex;
    	}
    }

    /**
     * 该方法给timePattern 赋值.
     * @param timePattern
     *            需要赋的值
     */
    public void setTimePattern(final String timePattern) {
    	// Validation runs before the assignment, so a rejected pattern leaves the previous one in
    	// place.
    	TimeValidator.validatePattern(timePattern);
        this.timePattern = timePattern;
    }

    /**
     * 该方法将根据输入的时间字符串设置时间对象值.
     * @param timeValue
     *            :时间,格式为HHMISS,或者6:20等,若为空则置空。
     */
    public void setTimeValue(final String timeValue) {   	
        if (!StrUtil.isEmpty(timeValue)) {
            // 进行合法性检查
        	TimeValidator.validateTime(timeValue);
            // The normalized form is read at fixed offsets below: two hour digits, two minute
            // digits, then the seconds.
            String tmpTime = CalendarUtil.getStandardTime(timeValue);

            if (CalendarUtil.isStandardTime(tmpTime)) {
                this.strHour = tmpTime.substring(0, 2);
                this.strMinute = tmpTime.substring(2, 4);
                this.strSecond = tmpTime.substring(4);
                
                this.hour = Integer.parseInt(this.strHour);
                // The marker is looked for in the raw input, not the normalized text; for example,
                // if the normalized form starts with 03 and the input contains PM, the hour
                // becomes 15.
                if ((timeValue.indexOf("PM")>-1) || (timeValue.indexOf("下午")>-1)) {
                    this.hour+=12;
                    // String.valueOf adds no padding, but the hour is at least 12 here, so strHour
                    // still has two digits and timeValue keeps six.
                    strHour=String.valueOf(this.hour);
                }
                // The range check comes after the PM shift, so it tests the final 24-hour value.
                if (hour > 23) {
                	throw new CalendarException("设置了非法的时间值“"+timeValue+"”");
                }
                this.minute = Integer.parseInt(this.strMinute);
                this.second = Integer.parseInt(this.strSecond);

                this.timeValue = strHour + strMinute + strSecond; //如果set了PM，则能自动置成24小时制
                // The pattern is derived from the input only when none is set yet; one from the
                // no-argument constructor or setTimePattern is kept.
                if (StrUtil.isEmpty(this.timePattern)) {
                	this.setTimePattern(CalendarUtil.getTimePattern(timeValue));
                }
            } else {
            	// Here and in the empty case only timeValue is cleared; hour, minute and second
            	// keep their earlier values, or -1 if none was ever parsed.
            	this.timeValue = "";            	
            }
        }
        else {
        	this.timeValue = "";  //如果timeValue是空,即置空
        }
    }

    /**
     * 该方法将根据输入的日期对象设置时间对象值.
     * @param timeValue_Calendar
     *            :日期对象
     */
    public void setTimeValue(final Calendar timeValue_Calendar) {
        if (timeValue_Calendar != null) {
            // HOUR_OF_DAY gives 0 to 23, so the built string is a six-digit 24-hour time with no
            // PM marker, for example 090502.
            String strHour = String.valueOf(timeValue_Calendar.get(Calendar.HOUR_OF_DAY));
            strHour = StrUtil.formatStr(strHour, 2); // 不足两位左补零
            String strMinute = String.valueOf(timeValue_Calendar.get(Calendar.MINUTE));
            strMinute = StrUtil.formatStr(strMinute, 2); // 不足两位左补零
            String strSecond = String.valueOf(timeValue_Calendar.get(Calendar.SECOND));
            strSecond = StrUtil.formatStr(strSecond, 2); // 不足两位左补零

            String strTime = strHour + strMinute + strSecond;
            // Going through the String setter reuses its validation and int parsing; if no pattern
            // is set yet, it is derived from this digits-only text.
            setTimeValue(strTime);
        } else {        	 
        	// Only timeValue is cleared; the int parts are left unchanged.
        	this.timeValue = "";            	
        }
    }

    /**
     * 该方法将根据输入的日期毫秒数获取时间对象值.
     * @param timeValue_Millis
     *            :日期毫秒数
     */
    public void setTimeValue(final long timeValue_Millis) {
        // Calendar.getInstance uses the default time zone, so the same millis can give a different
        // time of day under another zone setting; the date part is dropped.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeValue_Millis));
        setTimeValue(cal);
    }

    /**
     * 该方法将根据Timestamp对时间对象赋值.
     * @param timeValue_Timestamp
     *            :日期
     */
    public void setTimeValue(final Timestamp timeValue_Timestamp) {
        // A null Timestamp throws NullPointerException here; getTime drops precision below one
        // millisecond.
        setTimeValue(timeValue_Timestamp.getTime());
    }

    /**
     * 该方法将根据另一个时间对象SimpleTime对时间对象赋值.
     * @param timeValue_SimpleTime
     *            :日期
     */
    public void setTimeValue(final SimpleTime timeValue_SimpleTime) {
        // The other time's formatted text is parsed, not its raw digits, so its pattern must
        // produce text that setTimeValue accepts; a PM or 下午 marker in that text brings the
        // afternoon hour back.
        setTimeValue(timeValue_SimpleTime.getTimeValue());
    }

    /**
     * 该方法将获取指定类型的时间项.
     * @param item
     *            :时间项,如"HOUR"、"MINUTE"、"SECOND"
     * @return 该项对应的值
     */
    public int get(final String item) {
        int retVal = -1;
        TimeValidator.validateTimeItems(item);
        if (item.equals("HOUR")) {
            retVal = this.hour;
        } else if (item.equals("MINUTE")) {
            retVal = this.minute;
        } else if (item.equals("SECOND")) {
            retVal = this.second;
        }
        return retVal;
    }

    /**
     * 该方法将把该时间在指定的时间项上进行累计.
     * @param item
     *            :时间项,如"HOUR"、"MINUTE"、"SECOND"
     * @param adjustVal
     *            :需要累计的量
     */
    public void adjust(final String item, int adjustVal) {
    	TimeValidator.validateTimeItems(item);
    	// A time that holds no value, such as one built from an empty string, cannot be adjusted.
    	TimeValidator.validateTime(this.timeValue);
        // Every item is turned into seconds for adjustSecond; for example, adjust("HOUR", -2)
        // passes -7200 and adjust("SECOND", 90) passes 90 unchanged.
        if (item.equals("MINUTE")) {
            adjustVal = adjustVal * 60;
        } else if (item.equals("HOUR")) {
            adjustVal = adjustVal * 3600;
        }
        adjustSecond(adjustVal);
    }

    /**
     * 该方法用于判断两个时间对象的上相差的值.
     * @param otherTime
     *            :需要相差的数
     * @param item
     *            :相差的时间项类型，如"HOUR"、"MINUTE"、"SECOND"
     * @return int :相差的数量(绝对值)
     */
    public int getMinusValue(final SimpleTime otherTime, final String item) {
    	TimeValidator.validateTimeItems(item);
        int retVal = -1;
        // Each item compares only down to its own unit and the result is an absolute value with no
        // wrap past midnight: 10:59:50 against 11:00:10 gives 1 for HOUR, 1 for MINUTE (-60 + 59)
        // and 20 for SECOND, and 23:00:00 against 01:00:00 gives 22 hours.
        if (item.equals("HOUR")) {
            retVal = get("HOUR") - otherTime.get("HOUR");
        } else if (item.equals("MINUTE")) {
            int minusHour = get("HOUR") - otherTime.get("HOUR");
            minusHour = minusHour * 60;
            int minusMinute = get("MINUTE")
                    - otherTime.get("MINUTE");
            retVal = minusHour + minusMinute;
        } else if (item.equals("SECOND")) {
            // Both sides are placed on the current date by getTimeInMillis, so the difference
            // comes from the time of day.
            long thisMillis = getTimeInMillis();
            long thatMillis = otherTime.getTimeInMillis();
            thisMillis = thisMillis - thatMillis;
            retVal = (int) (thisMillis / 1000);
        }
        return Math.abs(retVal);
    }

    /**
     * 该方法将以当前日期为基准获取该时间对应的毫秒数.
     * @return long
     */
    public long getTimeInMillis() {
        long retVal = -1;
        // The date part comes from the current clock on every call.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY,this.get("HOUR"));
        cal.set(Calendar.MINUTE,this.get("MINUTE"));
        cal.set(Calendar.SECOND,this.get("SECOND"));
        // Zeroing milliseconds keeps the difference in getMinusValue a whole number of seconds
        // before the division by 1000.
        cal.set(Calendar.MILLISECOND,0);
        retVal = cal.getTime().getTime();
        return retVal;
    }

    /**
     * 该方法将返回格式化的时间信息.
     * @return 格式化的时间值,如13:31:11
     */
    public String getTimeValue() {
    	// Validation inside getFormatTime can throw here; toString catches that and returns an
    	// empty string.
    	return getFormatTime(this.timeValue, this.timePattern);
    }

    /**
     * 该方法将获取timePattern.
     * @return timePattern
     */
    public String getTimePattern() {
        return this.timePattern;
    }

    /**
     * 该方法将取该对象的文本值.
     * @return String 符合格式的字符串
     */
    public String toString() {
        String strValue = "";
        try {
            strValue = getTimeValue();
        }
        catch (final CalendarException ex) {
        	ex.printLog();
        }
        return strValue;
    }

    /**
     * 该方法将获取格式化过的时间.
     * @param strTime
     *            :时间
     * @param timePattern
     *            :时间格式
     * @return 时间
     */
    private String getFormatTime(final String strTime, final String timePattern) {
    	String formatTime = "";
    	if (!StrUtil.isEmpty(strTime)) {
    		TimeValidator.validateTime(strTime);
    		TimeValidator.validatePattern(timePattern); //对时间格式进行校验
    		// If the digits taken from strTime are not a standard time, the stored text is
    		// returned unformatted.
    		formatTime = strTime;    		
	        String time = StrUtil.getNumFromText(strTime);
	
	        if (CalendarUtil.isStandardTime(time)) {
	            String hour = time.substring(0, 2);
	            String minute = time.substring(2, 4);
	            String second = time.substring(4);
	
	            if (timePattern.indexOf("24") > -1) {
	                // Example: pattern HH24:MI:SS with 134500 gives 13:45:00.
	                formatTime = StrUtil.replaceFirst(timePattern, "HH24", hour);
	            } else {
	                // A two-digit string compare matches the numeric one. Hours 12 to 23 lose 12
	                // and get a PM marker, or 下午 when the pattern contains 时: with HH12:MI:SS,
	                // 134500 gives PM 01:45:00 and 120000 gives PM 00:00:00.
	                if (hour.compareTo("12") >= 0) {
	                	int tmpHour = Integer.parseInt(hour);
	                	tmpHour -= 12;
	                	hour = StrUtil.formatStr(String.valueOf(tmpHour), 2);
	                    if (timePattern.indexOf("时") > -1) {
	                        hour = "下午 " + hour;
	                    } else {
	                        hour = "PM " + hour;
	                    }
	                } else {
	                    if (timePattern.indexOf("时") > -1) {
	                        hour = "上午 " + hour;
	                    } else {
	                        hour = "AM " + hour;
	                    }
	                }
	                // Only the first HH12 is replaced; a pattern with neither HH24 nor HH12 gets
	                // no hour.
	                formatTime = StrUtil.replaceFirst(timePattern, "HH12", hour);
	            }
	            // MI and SS are replaced in text that already holds the hour; the inserted markers
	            // and digits contain neither token.
	            formatTime = StrUtil.replaceFirst(formatTime, "MI", minute);
	            formatTime = StrUtil.replaceFirst(formatTime, "SS", second);
	        }
    	}
        return formatTime;
    }

    /**
     * 该方法将获取某一格式的开始时间. 如:{@code SimpleTime.getStartTime("HH24:MI:SS")}，将生成一个值为00:00:00的SimpleTime实例.
     * 
     * @param timePattern
     *            :时间格式,如HH24:MI:SS
     * @return SimpleTime
     */
    public static SimpleTime getStartTime(final String timePattern) {
        // The pattern is first derived from 000000 by setTimeValue, then replaced; a pattern
        // rejected by setTimePattern throws after the instance is built, and it is not returned.
        SimpleTime simpleTime = new SimpleTime("000000");
        simpleTime.setTimePattern(timePattern);
        return simpleTime;
    }

    /**
     * 该方法将获取人民使用的一天的开始时间.
     * @return SimpleTime
     */
    public static SimpleTime getStartTime() {
        return getStartTime(DEFAULT_PATTERN);
    }

    /**
     * 该方法将获取某一格式的结束时间. 如:{@code SimpleTime.getEndTime("HH24:MI:SS")}，将生成一个值为23:59:59的SimpleTime
     * 实例.
     * @param timePattern
     *            :时间格式,如HH24:MI:SS
     * @return SimpleTime
     */
    public static SimpleTime getEndTime(final String timePattern) {
        SimpleTime simpleTime = new SimpleTime("235959");
        simpleTime.setTimePattern(timePattern);
        return simpleTime;
    }

    /**
     * 该方法将以人们最常使用的24小时(HH:MM:SS)制度格式输出，获取一天的结束时间.
     * @return SimpleTime
     */
    public static SimpleTime getEndTime() {
        return getEndTime(DEFAULT_PATTERN);
    }

    /**
     * 该方法将以指定的秒数累加时间.
     * @param adjustSeconds
     *            :累计数
     */
    private void adjustSecond(final int adjustSeconds) {
    	// Each part is below 60, so seconds and minutes carry or borrow at most once. Example:
    	// 10:59:50 plus 75 seconds becomes 10:60:65, then 10:61:05, then 11:01:05; 10:02:00 minus 5
    	// minutes becomes 10:-3:00, then 09:57:00.
    	int adjHour = adjustSeconds / 3600;
    	// Java's % keeps the sign of the dividend, so a negative shift gives parts that are all
    	// zero or negative: -3725 seconds gives -1 hour, -2 minutes and -5 seconds.
    	int residueSeconds = adjustSeconds % 3600;
    	int adjMinute = residueSeconds / 60;
    	int adjSecond = residueSeconds % 60;
    	this.second += adjSecond;
    	this.minute += adjMinute;
    	this.hour += adjHour;
    	if (this.second >= 60) {
    		this.second -= 60;
    		this.minute++;
    	}
    	else if (this.second < 0) {
    		this.second += 60;
    		this.minute--;
    	}
    	if (this.minute >= 60) {
    		this.minute -= 60;
    		this.hour++;
    	}
    	else if (this.minute < 0) {
    		this.minute += 60;
    		this.hour--;
    	}
    	// The hour is kept as 0..23 whatever the pattern; a 12-hour pattern only changes how
    	// getTimeValue writes it, so 11:00 plus two hours is PM 01:00.
    	while (this.hour >= 24) {
    		// Repeated subtraction handles shifts of many days; 10:00 plus 50 hours gives hour 60,
    		// then 12.
    		this.hour -= 24;
    	}
    	while (this.hour < 0) {
    		this.hour += 24;
    	}
    	// Only timeValue and the int parts are rebuilt; strHour, strMinute and strSecond keep the
    	// values from the last setTimeValue, and the pattern is unchanged.
    	this.timeValue = StrUtil.formatStr(String.valueOf(this.hour),2);
    	this.timeValue += StrUtil.formatStr(String.valueOf(this.minute),2);
    	this.timeValue += StrUtil.formatStr(String.valueOf(this.second),2);
    }
}
