/*
 * Holds a camera failure as the command name plus an optional note and stack trace, and formats
 * them into multi-line text; the static helper turns an exception into the trace string.
 */
package com.vc.data;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Класс для хранения собранной информации об ошибке камеры
 */
public class CameraError implements Cloneable {
	private String errorText = "";
	private String exceptionStackTrace = "";
	private String function = "";
	
	public CameraError(String functionName) {
		function = functionName;
	}
	
	public CameraError(String functionName, String text) {
		function = functionName;
		errorText = text;
	}
	
	public String getErrorText() {
		return errorText;
	}
	
	public String getExceptionStackTrace() {
		return exceptionStackTrace;
	}
	
	public String getFunction() {
		return function;
	}
	
	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}
	
	public void setExceptionStackTrace(String exceptionStackTrace) {
		this.exceptionStackTrace = exceptionStackTrace;
	}
	
	@Override
	public String toString() {
		// Only non-empty parts get a line, so an error built with just a function name yields a
		// single line.
		StringBuilder error = new StringBuilder();
		error.append("filed run camera command: " + function + "\n");
		if (exceptionStackTrace != null && exceptionStackTrace.length() > 0) {
			error.append("exception: " + exceptionStackTrace + "\n");
		}
		
		if (errorText != null && errorText.length() > 0) {
			error.append("note: " + errorText  + "\n");
		}
		
		return error.toString();
	}
	
	public static String getExceptionStackTrace(Exception ex){
		// Starts as an empty string and stays so if printing throws, so the result is never null.
		String exceptionStackTrace = "";
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			exceptionStackTrace = sw.toString();
		} catch (Exception e) {
		}
		return exceptionStackTrace;		
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the constructor instead of Object.clone, giving new instances of
		// all three strings.
		CameraError cerr = new CameraError(new String(function), new String(errorText));
		cerr.setExceptionStackTrace(new String(exceptionStackTrace));
		return cerr;
	}
	
}
