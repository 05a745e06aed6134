/*
 * Exception passing either an int error code or a message to AppException.
 */
package com.fenberex.core.exception.base;

public class ProcedureException extends AppException {
	private static final long serialVersionUID = 2256049173702773272L;

    public ProcedureException(int errCode) {
		super(errCode);		
	}       


    public ProcedureException(String msg) {
    	super(msg);
    }
}
