package com.fenberex.core.util.validaate;

import com.fenberex.core.exception.base.InitException;
import com.fenberex.core.util.StrUtil;

/**
 * <p>Title: 初始化校验器</p>
 * <p>Description:验证类是否完成了初始化，如果未完成，则给出错误提示。</p>
 *
 */
public class InitValidator {

    /**
     * 验证类是否完成了初始化，如果未完成，则给出错误提示。
     * @param initFlag 初始化标识
     * @param className 初始化的类或实例
     * @param methodName 类或实例调用的方法名称
     * @param initMethod 初始化的方法名
     */
    public static void validateInit(boolean initFlag,Class className,
                                    String methodName,String initMethod){
        if (!initFlag) {
            // Each ';' between method names becomes '()或'. A result not ending in '()', such as a
            // single name init or the last of several, gets '()' appended.
            initMethod = StrUtil.replaceStr(initMethod, ";", "()或");
            if (!initMethod.endsWith("()")) {
                initMethod += "()";
            }
            String msg = "没有完成初始化,请在调用" +
                 className.getName() + "." + methodName +
                 "之前先调用" +
                 className.getName() + "的" + initMethod + "方法。";
            throw new InitException(msg);
        }
    }
}
