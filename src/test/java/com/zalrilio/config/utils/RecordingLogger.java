package com.zalrilio.config.utils;

import java.util.ArrayList;
import java.util.List;

/** A caller's logger object for the tests: keeps each message as "level: message". */
public class RecordingLogger {
	/**
	 * The level prefix lets tests check both level and text, for example "error: c".
	 */
	public final List<String> messages = new ArrayList<String>();
	public void info(String message) { messages.add("info: " + message); }
	public void warning(String message) { messages.add("warning: " + message); }
	public void error(String message) { messages.add("error: " + message); }
}
