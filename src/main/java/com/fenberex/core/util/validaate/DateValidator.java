/*
 * Validates date inputs: whole date strings through CalendarUtil.isValidDate, pattern strings
 * through ArrUtil.contains against DateConstant.LIMIT_PATTERN, and item and language names through
 * ArrValidator against DateConstant lists. Rejections are thrown as CalendarException, and a
 * BaseException from a lookup is logged first and then wrapped.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.constant.calen.DateConstant;
import com.fenberex.core.exception.BaseException;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.util.ArrUtil;
import com.fenberex.core.util.CalendarUtil;

/**
 * <p>Title: 日期验证器</p>
 * <p>Description:</p>
 *
 */
public class DateValidator extends StrValidator {

    /**
     * 验证日期基本格式，不合法时抛出异常。
     *
     * @param srcDate 日期字符串
     */
    public static void validateDate(String srcDate) {
        if(!CalendarUtil.isValidDate(srcDate)){
            String msg = "“"+srcDate+"”"+"不是合法的日期。";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证日期格式语法的合法性
     * @param datePattern 日期格式化语法
     */
    public static void validatePattern(String datePattern){
        // Unlike the item and language checks, this lookup calls ArrUtil.contains directly with
        // its flag set to true, so no exception is caught or logged.
        if(!ArrUtil.contains(DateConstant.LIMIT_PATTERN,datePattern,true)){
            String msg = "本系统不支持该日期格式“"+datePattern+"”。";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证要设定的日期项目。
     * @param item 日期项目
     */
    public static void validateDateItems(String item){
        try{
            ArrValidator.validateNotExist(DateConstant.LIMIT_DATE_ITEMS,item);
        }catch(BaseException ex){
            ex.printLog();
            throw new CalendarException(ex);
        }
    }

    /**
     * 验证要设定的语种。
     */
    public static void validateLanguage(String language){
        try{
            ArrValidator.validateNotExist(DateConstant.LIMIT_LANGUAGE,language);
        }catch(BaseException ex){
            ex.printLog();
            throw new CalendarException(ex);
        }
    }
}
