/*
 * Turns one argument into generated text; IfxFileWriter writes the returned string to a file.
 */
package com.zalrilio.config.utils;

public interface IJetTemplateWriter {
	String generate(Object argument);
}
