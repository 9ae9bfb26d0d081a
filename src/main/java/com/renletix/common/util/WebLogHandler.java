/*
 * Sends every published log record to a fixed URL as a form-encoded POST. The body holds the
 * record's time, level, thread id, message and source, plus the platform given at construction and
 * fixed client and user values. Nothing is buffered, so close and flush do nothing. Any failure
 * while building or sending is printed and dropped, so logging never throws to the caller.
 */
package com.renletix.common.util;

import com.renletix.common.state.Session;
import com.renletix.obnetec.ActivityBase;
import com.renletix.tools.HttpConnector;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class WebLogHandler extends Handler {
	 private String _url      = "";
	 private int    _timeout  = Session._connTimeout;
	 private String _platform = "";
	
	 public WebLogHandler(String url, int timeout, String platform) {
		 _url      = url;
		 _timeout  = timeout;
		 _platform = platform;
	 }
	 
	 @Override
	 public void close() {
	 }
	 
	 @Override
	 public void flush() {
	 }
	 
	 @Override
	 public void publish(LogRecord record) {
		 try{
			 StringBuilder data = new StringBuilder();
			 HashMap<String, Object> paramz = new HashMap<String, Object>();;
			 paramz.put("client", "mobile");
			 paramz.put("platform", URLEncoder.encode(_platform));
			 paramz.put("user", "unknown");
			 paramz.put("time", String.valueOf(record.getMillis()));
			 paramz.put("level", record.getLevel().toString());
			 paramz.put("thread", String.valueOf(record.getThreadID()));
			 paramz.put("msg", URLEncoder.encode(record.getMessage() + "\t" + record.getSourceClassName() + "." + record.getSourceMethodName()));
			 paramz.put("src", URLEncoder.encode(record.getSourceClassName() + "." + record.getSourceMethodName()));
			 // HashMap order is unspecified, so the order of parameters in the body varies;
			 // platform, msg and src are URL-encoded above, and the other values are added as they
			 // are.
			 for (String key : paramz.keySet())
			 { // constructs the POST
				 if (data.length() != 0)
					 data.append("&");
				 data.append(key);
				 data.append("=");
				 data.append(paramz.get(key).toString());
			 }
			 HttpConnector.newRequest(_url, ActivityBase.getInstance())	.setTimeout(_timeout)
				 															.setContentType("application/x-www-form-urlencoded; charset=UTF-8")
				 															.post(data.toString().getBytes("UTF-8"));
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	 }
}
