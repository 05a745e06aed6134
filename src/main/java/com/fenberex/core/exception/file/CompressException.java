/*
 * FileException subtype for compression errors, built from a message or an underlying cause.
 */
package com.fenberex.core.exception.file;

/**
 * 文件压缩异常
 *
 */
public class CompressException extends FileException {
	private static final long serialVersionUID = 1927364509182736450L;

	public CompressException(String msg) {
		super(msg);
	}

	public CompressException(Throwable cause) {
		super(cause);
	}
}
