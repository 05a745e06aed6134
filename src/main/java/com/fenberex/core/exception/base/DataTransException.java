/*
 * Unchecked data-conversion exception. It never passes an int code, so getErrCode stays 0.
 */
package com.fenberex.core.exception.base;

import com.fenberex.core.exception.BaseException;

public class DataTransException extends BaseException {

	public DataTransException() {
		super();
	}

	/**
	 * @param message
	 */
	public DataTransException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public DataTransException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public DataTransException(String message, Throwable cause) {
		super(message, cause);
	}

}
