/*
 * Provides the null check that the other validators inherit; a null argument throws
 * EmptyException, and any other value, including an empty string, passes.
 */
package com.fenberex.core.util.validaate;

import com.fenberex.core.exception.base.EmptyException;

/**
 * <p>Title: 对象验证器</p>
 * <p>Description:验证对象的合法性或分析某些可能出现错误的原因。
 * 验证失败时抛出带有错误信息的异常。</p>
 *
 */
public class ObjectValidator {

    /**
     * 验证对象是否实例化。
     * @param obj 对象
     */
    public static void validateEmpty(Object obj){
        if(obj == null){
            String msg = "对象没有实例化。";
            throw new EmptyException(msg);
        }
    }
}
