/*
 * Unchecked base exception that can carry an integer error code, which defaults to 0.
 */
package com.fenberex.core.exception;

/**
 * 基础库异常
 *
 */
public class BaseException extends RuntimeException {
	/**
	 * Only the int constructor sets this.
	 */
	private int errCode = 0;
	private static final long serialVersionUID = 5510135822771469601L;

	public BaseException() {
		super();
	}

	public BaseException(Throwable cause) {
		super(cause);
	}

	public BaseException(String msg) {
		super(msg);
	}

	/**
	 * The message is the code's decimal text; 42 gives "42".
	 */
	public BaseException(int errCode) {
		super(String.valueOf(errCode));
		this.errCode = errCode;
	}

	public BaseException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public int getErrCode() {
		return errCode;
	}

	/**
	 * Empty body, so calling it does nothing.
	 */
	public void printLog() {
	}
}
