/*
 * Checks that a value is one of an allowed set, for string or int arrays, and throws AppException
 * with a message listing the allowed values when it is not. Both the membership test and the
 * message text come from ArrUtil.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.exception.base.AppException;
import com.fenberex.core.util.ArrUtil;

/**
 * <p>Title: 数组验证器</p>
 * <p>Description:验证数组数组的合法性或分析某些可能出现错误的原因。
 * 验证失败时抛出带有错误信息的异常。</p>
 *
 */
public class ArrValidator extends ObjectValidator {

	/**
	 * 验证值是否存在于数组中。
	 * @param limitStr 字符串限定数组
	 * @param setValue 设定值
	 */
	public static void validateNotExist(String[] limitStr,String setValue){
	    // Passes silently when setValue is found; only a miss builds the message.
	    if(!ArrUtil.isInArr(limitStr,setValue)){
	        String msg = "字符串值“"+setValue+"”不在允许值“"
	            +ArrUtil.arrToStr(limitStr)+"”之内。注意，系统要求设定值必须为上述值之一。";
	        throw new AppException(msg);
	    }
	}
	
	/**
	 * 验证值是否存在于数组中。
	 * @param limitNum 数值限定数组
	 * @param setValue 设定值
	 */
	public static void validateNotExist(int[] limitNum,int setValue){
	    if(!ArrUtil.isInArr(limitNum,setValue)){
	        String msg = "字符串值“"+setValue+"”不在允许值“"
	            +ArrUtil.arrToStr(limitNum)+"”之内。注意，系统要求设定值必须为上述值之一。";
	        throw new AppException(msg);
	    }
	}
}
