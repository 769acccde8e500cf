/*
 * Checked exception that carries only a caller-supplied message and adds no fields or behaviour of
 * its own.
 */
package com.zalrilio.config.exceptions;

public class PropertyValueNotFoundException extends Exception {
	public PropertyValueNotFoundException(String message) {
		super(message);
	}

	private static final long serialVersionUID = 1L;
}
