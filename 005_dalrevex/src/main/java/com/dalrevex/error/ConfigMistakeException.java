/*
 * Checked exception that carries only a text message, so callers must declare or catch it.
 */
package com.dalrevex.error;

public class ConfigMistakeException extends Exception {
	/**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2424151264916290364L;

    public ConfigMistakeException(String message){
		super(message);
	}
}
