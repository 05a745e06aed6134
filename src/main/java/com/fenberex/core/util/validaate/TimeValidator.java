/*
 * Validates time inputs: whole time strings through CalendarUtil.isValidTime, patterns through
 * ArrUtil.contains against TimeConstant.LIMIT_TIME, and item names through ArrValidator against
 * TimeConstant.LIMIT_TIME_ITEMS. Each rejection is thrown as CalendarException.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.constant.calen.TimeConstant;
import com.fenberex.core.exception.BaseException;
import com.fenberex.core.exception.base.CalendarException;
import com.fenberex.core.util.ArrUtil;
import com.fenberex.core.util.CalendarUtil;

/**
 * <p>Title: 时间验证器</p>
 * <p>Description:</p>
 *
 */
public class TimeValidator extends StrValidator {

    /**
     * 验证时间格式，不合法时抛出异常。
     *
     * @param strTime 时间字符串
     */
    public static void validateTime(String strTime) {
        if(!CalendarUtil.isValidTime(strTime)){
            String msg = "“"+strTime+"”"+"不是合法的时间。";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证时间格式的合法性
     * @param timePattern 待验证的时间格式语法
     */
    public static void validatePattern(String timePattern){
        if(!ArrUtil.contains(TimeConstant.LIMIT_TIME,timePattern,true)){
            String msg = "本系统不支持该时间格式“"+timePattern+"”。";
            throw new CalendarException(msg);
        }
    }

    /**
     * 验证要设定的时间项目。
     * @param item 时间项目
     */
    public static void validateTimeItems(String item){
        try{
            // A BaseException from the lookup is logged, then wrapped, so callers of the time
            // checks see CalendarException rather than the lookup's own exception type.
            ArrValidator.validateNotExist(TimeConstant.LIMIT_TIME_ITEMS,item);
        }catch(BaseException ex){
            ex.printLog();
            throw new CalendarException(ex);
        }
    }
}
