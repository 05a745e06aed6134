/*
 * Adjusts a validated "date time" string by a signed amount of one calendar unit. The constructor
 * splits the input at its first space, standardizes both halves with CalendarUtil and holds them
 * in a SimpleDate and a SimpleTime. Callers set the unit, the amount and optionally the output
 * pattern, then call getAdjustResult. Years become months and hours or minutes become seconds;
 * seconds carry into minutes, hours and whole days, which SimpleDate adjusts. Because strDate and
 * strTime keep the adjusted values, each further call applies the stored amount again to the last
 * result.
 */
package com.fenberex.core.util.calen;

import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.util.CalendarUtil;
import com.fenberex.core.util.StrUtil;
import com.fenberex.core.util.validaate.CalendarValidator;

/**
 *为Calendar的一个方法提供支撑<p>
 * 将给定的日历递增或递减一定的时间单位
 *
 */
public final class CalendarAdjustor
{
    /** The str date. */
    private String strDate, strTime; //分别为日期部分和时间部分
    
    /** The result. */
    private String result = "";
    
    /** The cal item. */
    private String calItem = "MINUTE"; //日历项目
    
    /** The adj num. */
    private int adjNum = 0;//调整数量
    
    /** The simple date. */
    private SimpleDate simpleDate = null; //给定日历的日期部分
    
    /** The simple time. */
    private SimpleTime simpleTime = null; //给定日历的时间部分
    
    /** The str calendar. */
    private String strCalendar;//给定的日历
    
    /**
     * Constructor CalendarAdjustor.
     * 功能:默认调整到分钟
     *
     * @param strCalendar 需要调整的日历,日期与时间以空格分隔
     */
    public CalendarAdjustor(String strCalendar)
    {
        // If validation fails the error is logged and rethrown, so no instance is left without its
        // date and time parts.
        try
        {
            CalendarValidator.validateCalendar(strCalendar);
            this.strCalendar = strCalendar;
            // strCalendar must be assigned first because produceDateTime reads the field; result
            // starts as the unchanged input.
            this.produceDateTime();
            this.result = strCalendar;
        }
        catch (CalendarException ex)
        {
            ex.printLog();
            throw ex;
        }
    }
    
    /**
     * 设置调整项.
     * 
     * 功能：设置调整项，如YEAR、MONTH、DATE、HOUR、MINUTE、SECOND
     * @param calItem 时间项目国际化枚举量
     */
    void setAdjItem(String calItem)
    {
        CalendarValidator.validateCalItems(calItem);
        this.calItem = calItem;
    }
    
    /**
     * 设置调整数量.
     *
     * 功能：设置日历调整数量
     * @param adjNum 调整数量
     */
    void setAdjNum(int adjNum)
    {
        this.adjNum = adjNum;
    }
    
    /**
     * 设置日历模式.
     *
     * 功能：为调整后的日历设置表达式
     * @param calPattern 日历模式
     */
    void setCalPattern(String calPattern)
    {
        CalendarValidator.validatePattern(calPattern);
        // The pattern is split at its first space, the date pattern before it and the time pattern
        // after. simpleDate and simpleTime exist by now because the constructor built them.
        int ix = calPattern.indexOf(" ");
        simpleDate.setDatePattern(calPattern.substring(0, ix));
        simpleTime.setTimePattern(calPattern.substring(ix + 1));
    }
    
    /**
     * 获取调整后的日历
     *
     * 功能：获取经过调整后的日历
     * @return 调整后的日历
     */
    String getAdjustResult()
    {
        // Any item other than the five names checked here falls through to seconds.
        if (calItem.equals("YEAR")) {
			adjYear();
		} else if (calItem.equals("MONTH")) {
			adjMonth();
		} else if (calItem.equals("DATE")) {
			adjDate();
		} else if (calItem.equals("HOUR")) {
			adjHour();
		} else if (calItem.equals("MINUTE")) {
			adjMinute();
		} else {
			adjSecond();
		}
        return result;
    }
    
    /**
     * 生成日期与时间实例
     *
     * 功能：分别生成日期与时间
     */
    private void produceDateTime()
    {
        int ix = strCalendar.indexOf(" ");
        strDate = strCalendar.substring(0, ix);
        strTime = strCalendar.substring(ix + 1);
        // adjMonth later reads this standardized date as a four-digit year at 0 to 4, a month at 4
        // to 6 and the day after that.
        strDate = CalendarUtil.getStandardDate(strDate);
        simpleDate = new SimpleDate();
        simpleDate.setDateValue(strDate);
        
        strTime = CalendarUtil.getStandardTime(strTime);
        simpleTime = new SimpleTime();
        simpleTime.setTimeValue(strTime);
    }
    
    /**
     * 日历按年份递增或递减
     *
     * 功能：换算成月份后对日历进行调整
     */
    private void adjYear()
    {
        // This rewrites the stored item and amount, so for example 2 years becomes MONTH with
        // adjNum 24.
        setAdjItem("MONTH");
        setAdjNum(adjNum * 12);
        adjMonth();
    }
    
    /**
     * 日历按月份递增或递减
     *
     * 功能：对日历的月份进行调整,日期超出当月天数时取当月最后一天
     */
    private void adjMonth()
    {
        int year, month, day, adjYear = 0;
        String strVal;
        try
        {
            
            year = Integer.parseInt(strDate.substring(0, 4));
            month = Integer.parseInt(strDate.substring(4, 6));
            day = Integer.parseInt(strDate.substring(6));
            // The loops carry whole years. Month 11 plus 3 gives 14, which becomes 2 with adjYear
            // 1; month 1 minus 2 gives -1, which becomes 11 with adjYear -1.
            month += adjNum;
            while (month < 1)
            {
                month += 12;
                adjYear--;
            }
            while (month > 12)
            {
                month -= 12;
                adjYear++;
            }
            year += adjYear;
            // The day is clamped only for February and for day 31 in a 30-day month. For example,
            // January 31 plus one month gives February 28, or 29 in a leap year.
            if (month == 2)
            {
                if (day >= 29)
                {
                    if (CalendarUtil.isLeapYear(year) == false) {
						day = 28;
					} else {
						day = 29;
					}
                }
            }
            else if (day == 31)
            {
                if (month == 4 || month == 6 || month == 9 || month == 11) {
					day = 30;
				}
            }
            strVal = String.valueOf(year);
            // Month and day are written with StrUtil.formatStr at width 2 so the value keeps the
            // layout parsed above.
            strVal += StrUtil.formatStr(String.valueOf(month), 2);
            strVal += StrUtil.formatStr(String.valueOf(day), 2);
            simpleDate.setDateValue(strVal);
            strDate = simpleDate.getDateValue();
            strTime = simpleTime.getTimeValue();
        }
        catch (CalendarException ex)
        {
            ex.printLog();
            // The failure is logged and then wrapped and rethrown, so result keeps its previous
            // value.
            throw new CalendarException(ex);
        }
        result = strDate + " " + strTime;
    }
    
    /**
     * 日历按日期递增或递减
     *
     * 功能：对日历的日期进行调整
     */
    private void adjDate()
    {
        simpleDate.setDateValue(strDate);
        // Day carrying across months and years is left to SimpleDate.adjust.
        simpleDate.adjust("DATE", adjNum);
        strDate = simpleDate.getDateValue();
        strTime = simpleTime.getTimeValue();
        result = strDate + " " + strTime;
    }
    
    /**
     * 日历按小时递增或递减
     *
     * 功能：换算成秒后对日历进行调整
     */
    private void adjHour()
    {
        setAdjItem("SECOND");
        // One hour is 3600 seconds, so an amount of 2 becomes 7200 seconds.
        setAdjNum(adjNum * 3600);
        adjSecond();
    }
    
    /**
     * 日历按分钟递增或递减
     *
     * 功能：换算成秒后对日历进行调整
     */
    private void adjMinute()
    {
        setAdjItem("SECOND");
        setAdjNum(adjNum * 60);
        adjSecond();
    }
    
    /**
     * 日历按秒钟递增或递减
     *
     * 功能：对日历的秒钟进行调整,逐级进位到分钟、小时与日期
     */
    private void adjSecond()
    {
        int hour, minute, second, adjDay, adjHour, adjMinu;
        try
        {
            
            hour = Integer.parseInt(strTime.substring(0, 2));
            minute = Integer.parseInt(strTime.substring(2, 4));
            second = Integer.parseInt(strTime.substring(4));
            // Each unit is normalized in turn and its overflow carried up. For 23:59:50 plus 30
            // seconds, second 80 becomes 20 with one extra minute, minute 60 becomes 0 with one
            // extra hour, and hour 24 becomes 0 with adjDay 1. A negative result such as -10
            // seconds becomes 50 and borrows one minute.
            second += adjNum;
            adjDay = 0;
            adjHour = 0;
            adjMinu = 0;
            while (second < 0)
            {
                second += 60;
                adjMinu--;
            }
            while (second >= 60)
            {
                second -= 60;
                adjMinu++;
            }
            minute += adjMinu;
            while (minute < 0)
            {
                minute += 60;
                adjHour--;
            }
            while (minute >= 60)
            {
                minute -= 60;
                adjHour++;
            }
            hour += adjHour;
            while (hour < 0)
            {
                hour += 24;
                adjDay--;
            }
            while (hour >= 24)
            {
                hour -= 24;
                adjDay++;
            }
            // The date is reloaded from strDate before the day shift, so adjDay of 0 leaves it
            // unchanged.
            simpleDate.setDateValue(strDate);
            simpleDate.adjust("DATE", adjDay);
            strDate = simpleDate.getDateValue();
            strTime = StrUtil.formatStr(String.valueOf(hour), 2);
            strTime += StrUtil.formatStr(String.valueOf(minute), 2);
            strTime += StrUtil.formatStr(String.valueOf(second), 2);
            // The rebuilt time is read back through simpleTime, so result holds whatever
            // getTimeValue returns rather than the raw digits.
            simpleTime.setTimeValue(strTime);
            strTime = simpleTime.getTimeValue();
            result = strDate + " " + strTime;
        }
        catch (CalendarException ex)
        {
            ex.printLog();
            throw new CalendarException(ex);
        }
    }
    
}
