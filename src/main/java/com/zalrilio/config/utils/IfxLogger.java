/*
 * Wraps any object that has public info, warning and error methods taking one String, resolving
 * them by reflection once at construction. Each lookup is separate, so a missing method disables
 * only that level. Failures during lookup or invocation are printed as stack traces rather than
 * thrown, so logging calls never propagate exceptions.
 */
package com.zalrilio.config.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IfxLogger {

	Object LoggerObject;
	Method info_method = null;
	Method warn_method = null;
	Method error_method = null;
	Method debug_method = null;
	/**
	 * base must be non-null because getClass is called on it; getMethod finds only public methods,
	 * inherited ones included.
	 */
	public IfxLogger(Object base) {
		super();
		LoggerObject = base;
		try {
			info_method = LoggerObject.getClass().getMethod("info", String.class);
		} catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}
		try {
			 // The wrapped method must be named warning, while this class exposes it as warn.
			 warn_method = LoggerObject.getClass().getMethod("warning", String.class);
		} catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}
		try {
			error_method = LoggerObject.getClass().getMethod("error", String.class);
		} catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}
	}
	 /**
	  * Does nothing when the wrapped object had no public error(String) method.
	  */
	 public void error(String message) {
		 if(error_method != null) {
			 try {
				error_method.invoke(LoggerObject, message);
			} catch (IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				e.printStackTrace();
			}
		 }
	 }
	 public void warn(String message) {
		 if(warn_method != null) {
			 try {
				warn_method.invoke(LoggerObject, message);
			} catch (IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				e.printStackTrace();
			}
		 }
	 }
	 public void info(String message) {
		 if(info_method != null) {
			 try {
				info_method.invoke(LoggerObject, message);
			} catch (IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				e.printStackTrace();
			}
		 }
	 }
	 public void debug(String message)
	 {
		// Debug output goes to standard output, not to the wrapped object.
		System.out.println("DEBUG_MESSAGE : " + message);
	 }
}
