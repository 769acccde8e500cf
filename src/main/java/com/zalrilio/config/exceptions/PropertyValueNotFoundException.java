package com.zalrilio.config.exceptions;

public class PropertyValueNotFoundException extends Exception {
	public PropertyValueNotFoundException(String string) {
		super(string);
	}

	private static final long serialVersionUID = 1L;
}
