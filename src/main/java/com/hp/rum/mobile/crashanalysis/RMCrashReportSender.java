/*
 * Supplies the RUM-specific parts of crash upload: the target URL, the HTTP request settings and
 * the session id added to each message.
 */
package com.hp.rum.mobile.crashanalysis;

import android.content.Context;

import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.statuscollector.StatusCollector;
import com.hp.rum.mobile.statuscollector.StatusCollectorRum;
import com.hp.rum.mobile.utils.RLog;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * HP RUM Crash Report Sender
 * 
 */
public class RMCrashReportSender extends CrashReportSender {

	private static final String RUM_CRASH_HTTP_HEADER = "X-RUM-SESSION-ID";
	
	
	public RMCrashReportSender(Context appContext) {
		super(appContext);
	}

	@Override
	protected String getCrashReportUrl() {
		String crashReportUrl;
		if (RMSettings.CRASH_REPORT_URL != null) {
			crashReportUrl = RMSettings.CRASH_REPORT_URL;
			RLog.log('d', "Crash report url is configured as %s", crashReportUrl);
		} else {
			if (!RMSettings.CM_URL.endsWith("data")) {
				RLog.log('e', "Crash report URL is illegal. It can be configured using -crurl parameter during instrumentation or it must end with 'data' however this is not the case and therefore crash report will be omitted."); 
				crashReportUrl = null;
			} else {
				crashReportUrl = RMSettings.CM_URL
					.substring(0, RMSettings.CM_URL.length() - 4)
					+ "crashreport";
			}
		}
		return crashReportUrl;
	}

	@Override
	protected void populateRequestHeaders(HttpURLConnection conn)
			throws IOException {
		// Both timeouts use TIMEOUT_VALUE (20 seconds). The gzip Content-Encoding matches the
		// GZIPOutputStream body written by sendMessageToGateway.
		conn.setConnectTimeout(TIMEOUT_VALUE);
		conn.setReadTimeout(TIMEOUT_VALUE);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", RMSettings.MSG_CONTENT_TYPE);
		conn.setRequestProperty("Accept", RMSettings.MSG_CONTENT_TYPE);
		conn.setRequestProperty("Content-Encoding", "gzip");
		conn.setRequestProperty("Connection", "close");
	}

	@Override
	protected void addSessionData(RMCrashMsg crashMsg) {
		crashMsg.setSessionId(((StatusCollectorRum)StatusCollector.getStatusCollector(applicationContext)).getSessionId());
	}
}
