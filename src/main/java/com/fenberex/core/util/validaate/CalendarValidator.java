/*
 * Validates calendar inputs: whole date-time strings through CalendarUtil, pattern strings and
 * item names against lists in CalendarConstant, and precision against a numeric range. Failures
 * are thrown as CalendarException, and a BaseException from an ArrValidator lookup is logged and
 * rewrapped.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.constant.calen.CalendarConstant;
import com.fenberex.core.exception.BaseException;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.util.CalendarUtil;

/**
 * <p>Title: 日期时间验证器</p>
 * <p>Description:</p>
 *
 */
public class CalendarValidator extends StrValidator {

    /**
     * 验证日期时间基本格式，不合法时抛出异常。
     *
     * @param strCalendar 日期时间字符串
     */
    public static void validateCalendar(String strCalendar) {
        if(!CalendarUtil.isValidCalendar(strCalendar)){
            String msg = "“"+strCalendar+"”"+"不是合法的日期时间。";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证格式化语法的合法性
     * @param calPattern 日期格式化语法
     */
    public static void validatePattern(String calPattern){
        try{
            // The null test must come before toUpperCase below, which would otherwise throw
            // NullPointerException.
            if(calPattern == null){
                throw new CalendarException("设定的日期格式未实例化。");
            }
            // Upper-casing means input such as "yyyy" is looked up as "YYYY", so lower-case input
            // matches entries stored in upper case.
            ArrValidator.validateNotExist(CalendarConstant.LIMIT_CALENDAR,calPattern.toUpperCase());
        }catch(BaseException ex){
            ex.printLog();
            String msg = "本系统不支持该日期时间格式“"+calPattern+"”。";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证新的日期时间精度的合法性
     * @param calPrecision 日期时间精度
     */
    public static void validatePrecision(int calPrecision) {
        // Both bounds are inclusive: a value equal to YEAR_PRECISION or SECOND_PRECISION passes,
        // and anything outside them throws.
        boolean validateVal = calPrecision < CalendarConstant.YEAR_PRECISION;
        validateVal = validateVal || calPrecision > CalendarConstant.SECOND_PRECISION;
        if (validateVal) {
            String msg = "指定了本系统日历不支持的精确度，其精确度值在1和6之间";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证要设定的日期时间项目。
     * @param item 日期时间项目
     */
    public static void validateCalItems(String item){
        try{
            ArrValidator.validateNotExist(CalendarConstant.LIMIT_CAL_ITEMS,item);
        }catch(BaseException ex){
            ex.printLog();
            throw new CalendarException(ex);
        }
    }
}
