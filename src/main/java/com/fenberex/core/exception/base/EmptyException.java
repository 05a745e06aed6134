/*
 * AppException subtype for empty-value errors that takes only a message.
 */
package com.fenberex.core.exception.base;

/**
 * 空值异常
 *
 */
public class EmptyException extends AppException {
	private static final long serialVersionUID = 8124509935472230374L;

	public EmptyException(String msg) {
		super(msg);
	}
}
