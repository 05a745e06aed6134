/*
 * Exception passing an int error code or a message to AppException.
 */
package com.fenberex.core.exception.base;

public class XLSException extends AppException {
	private static final long serialVersionUID = 5542808347265223339L;

    public XLSException(int errCode) {
		super(errCode);		
	}       


    public XLSException(String msg) {
    	super(msg);
    }
}
