/*
 * Formats each record as one line: a bracketed timestamp from Util.formatDateTime, then the thread
 * id, level and message separated by tabs, then the source class and method in brackets and a
 * newline.
 */
package com.renletix.common.util;

import java.util.Calendar;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**<code>LogRecordFormatter</code> class represents a concrete implementation of the java.util.logging.Formatter class
 */
public class LogRecordFormatter extends Formatter {
	@Override
	public String format(LogRecord record) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(record.getMillis());
		String result = String.format(
         "[%s] %d\t%s\t%s  [%s.%s]\n",
         Util.formatDateTime(cal, true),
         record.getThreadID(),
         record.getLevel(),
         record.getMessage(),
         record.getSourceClassName(),
         record.getSourceMethodName()
     );
		return result;
	}
}
