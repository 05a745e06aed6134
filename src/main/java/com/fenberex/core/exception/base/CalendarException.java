/*
 * AppException subtype for date and time errors, built from either a message or an underlying
 * cause.
 */
package com.fenberex.core.exception.base;

/**
 * 日期时间异常
 *
 */
public class CalendarException extends AppException {
	private static final long serialVersionUID = -2870364271509938812L;

	public CalendarException(String msg) {
		super(msg);
	}

	public CalendarException(Throwable cause) {
		super(cause);
	}
}
