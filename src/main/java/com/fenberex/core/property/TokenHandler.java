/*
 * Callback that maps one token string to a result string.
 */
package com.fenberex.core.property;

/**
 * key值、vaule值匹配接口
 */
public interface TokenHandler {
	public String handleToken(String para);
}
