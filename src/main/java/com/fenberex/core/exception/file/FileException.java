/*
 * AppException subtype for file errors, with no-argument, message, cause and message-plus-cause
 * constructors; CompressException builds on it.
 */
package com.fenberex.core.exception.file;

import com.fenberex.core.exception.base.AppException;

/**
 * 文件异常
 *
 */
public class FileException extends AppException {
	private static final long serialVersionUID = -4625917390282361734L;

	public FileException() {
		super();
	}

	public FileException(String msg) {
		super(msg);
	}

	public FileException(Throwable cause) {
		super(cause);
	}

	public FileException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
