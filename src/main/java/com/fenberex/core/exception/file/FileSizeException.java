package com.fenberex.core.exception.file;

/**
 * 文件大小异常
 *
 */
public class FileSizeException extends FileException {

	public FileSizeException() {
		super();
	}

	/**
	 * @param cause
	 */
	public FileSizeException(Throwable cause) {
		// Keeps only the cause's message, not the cause; a null cause throws NullPointerException.
		super(cause.getMessage());
	}

	/**
	 * @param msg
	 */
	public FileSizeException(String msg) {
		super(msg);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public FileSizeException(String message, Throwable cause) {
		super(message, cause);
	}

}
