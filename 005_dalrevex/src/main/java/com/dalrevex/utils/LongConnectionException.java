/*
 * Unchecked exception with four constructors that pass message and cause straight to
 * RuntimeException.
 */
package com.dalrevex.utils;

public class LongConnectionException extends RuntimeException {

	public LongConnectionException() {
	}
	
	public LongConnectionException(String message) {
		super(message);
	}

	public LongConnectionException(String message, Throwable cause) {
		super(message, cause);
	}

	public LongConnectionException(Throwable cause) {
		super(cause);
	}
}
