/*
 * Adds a string overload of validateEmpty that leaves the test to StrUtil.isEmpty and throws an
 * EmptyException whose message includes the rejected value.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.exception.base.EmptyException;
import com.fenberex.core.util.StrUtil;

/**
 * <p>Title: 字符串验证器</p>
 * <p>Description:验证字符串的合法性或分析某些可能出现错误的原因。
 * 验证失败时抛出带有错误信息的异常。</p>
 *
 */
public class StrValidator extends ObjectValidator {

	/**
     * 验证字符串是否为空。
     * @param str 字符串
     */
    public static void validateEmpty(String str){
        if(StrUtil.isEmpty(str)){
            String msg = "字符串没有实例化或为空："+str;
            throw new EmptyException(msg);
        }
    }
}
