/*
 * Checks that IfxLogger passes info, warn and error to the wrapped object's info, warning and
 * error methods. Levels the object lacks are skipped silently.
 */
package com.zalrilio.config.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IfxLoggerTest {
	/**
	 * Defines only info, so warn and error have no target.
	 */
	public static class InfoOnlyLogger {
		public final List<String> messages = new ArrayList<String>();
		public void info(String message) { messages.add(message); }
	}

	@Test
	public void forwardsEachLevelToTheLoggerObject() {
		RecordingLogger base = new RecordingLogger();
		IfxLogger logger = new IfxLogger(base);
		logger.info("a");
		// warn arrives at the method named warning.
		logger.warn("b");
		logger.error("c");
		assertEquals(List.of("info: a", "warning: b", "error: c"), base.messages);
	}

	@Test
	public void skipsTheLevelsTheLoggerObjectLacks() {
		InfoOnlyLogger base = new InfoOnlyLogger();
		IfxLogger logger = new IfxLogger(base);
		logger.warn("b");
		logger.error("c");
		logger.info("a");
		// The missing levels were dropped without an exception, and info still got through.
		assertEquals(List.of("a"), base.messages);
	}
}
