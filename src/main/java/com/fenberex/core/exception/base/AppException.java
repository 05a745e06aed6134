/*
 * Application-level exception built on BaseException, with constructors for no argument, a
 * message, a cause, an error code, and a message plus cause. The calendar, empty-value, init and
 * file exceptions extend it.
 */
package com.fenberex.core.exception.base;

import com.fenberex.core.exception.BaseException;

/**
 * 应用异常
 *
 */
public class AppException extends BaseException {
	private static final long serialVersionUID = 3349186251563925917L;

	public AppException() {
		super();
	}

	public AppException(String msg) {
		super(msg);
	}

	public AppException(Throwable cause) {
		super(cause);
	}

	public AppException(int errCode) {
		super(errCode);
	}

	public AppException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
