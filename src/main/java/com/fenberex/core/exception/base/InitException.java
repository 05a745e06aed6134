/*
 * AppException subtype for initialisation errors that takes only a message.
 */
package com.fenberex.core.exception.base;

/**
 * 初始化异常
 *
 */
public class InitException extends AppException {
	private static final long serialVersionUID = 6650218907322451145L;

	public InitException(String msg) {
		super(msg);
	}
}
