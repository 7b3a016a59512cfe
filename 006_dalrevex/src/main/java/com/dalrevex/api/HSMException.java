/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package com.dalrevex.api;

/**
 * 与加密机(服务端)通讯时的异常
 */
public class HSMException extends Exception {

	private static final long serialVersionUID = 1L;

	public HSMException(String message) {
		super(message);
	}

}
