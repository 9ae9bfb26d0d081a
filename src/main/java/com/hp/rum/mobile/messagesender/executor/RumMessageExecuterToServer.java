/*
 * Server executor that posts every message as gzip to the fixed RMSettings.CM_URL and, depending
 * on RMSettings.ENABLE_DYNAMIC_CONFIGURATION, parses configuration from each accepted response or
 * from the embedded static configuration. Construction clears earlier parameter-extraction state
 * and, when Diag integration is enabled, registers a header extraction rule. Connecting is done by
 * sending a data message through the context, and custom data means the crash reports collected so
 * far.
 */
package com.hp.rum.mobile.messagesender.executor;

import android.app.Application;
import android.util.Base64;
import android.util.Base64InputStream;

import com.hp.rum.mobile.ParameterExtraction.RMParametersExtractor;
import com.hp.rum.mobile.ParameterExtraction.URLParamFormatter;
import com.hp.rum.mobile.configuration.ConfigurationParser;
import com.hp.rum.mobile.configuration.StaticConfig;
import com.hp.rum.mobile.crashanalysis.CrashReportSender;
import com.hp.rum.mobile.messagesender.MessageSenderContext;
import com.hp.rum.mobile.messagesender.SendingRetryException;
import com.hp.rum.mobile.messagesender.StopServiceException;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.statuscollector.StatusCollector;
import com.hp.rum.mobile.utils.RLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public class RumMessageExecuterToServer extends MessageExecutorToServer {

	public RumMessageExecuterToServer(StatusCollector statusCollector) {
		super(statusCollector);
		clearCurrentConfig();
		initDiagIntegration();
	}

	@Override
	protected void handleDynamicConfiguration(String responseMessage) {
		if (RMSettings.ENABLE_DYNAMIC_CONFIGURATION == 1) {
			RLog.logTag('i', mLogTag, "Dynamic Configuration enabled...");
			// Only bodies that start with StartConfig are parsed; other responses leave the
			// configuration unchanged.
			if (responseMessage.startsWith("StartConfig")) {
				RLog.logTag('d', mLogTag, "response = %s", responseMessage);
				ConfigurationParser.getInstance().parseData(responseMessage);
			}
		} else {
			// In static mode the response is ignored; StaticConfig.config is read through Base64
			// and gzip streams and parsed again on every accepted response.
			if (StaticConfig.config != null) {
				try {
					BufferedInputStream in2 = new BufferedInputStream(
							new GZIPInputStream(new Base64InputStream(
									new ByteArrayInputStream(
											StaticConfig.config.getBytes()),
									Base64.DEFAULT)));
					// Reads until end of stream, in chunks sized to the encoded text, then closes
					// the stream. All decompressed bytes are parsed.
					byte[] buffer = new byte[StaticConfig.config.length()];
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					int size;
					try {
						while ((size = in2.read(buffer, 0, buffer.length)) != -1) {
							out.write(buffer, 0, size);
						}
					} finally {
						in2.close();
					}
					// Converted with the platform default charset.
					String responseMsg = new String(out.toByteArray());
					if (responseMsg.startsWith("StartConfig")) {
						RLog.logTag('d', mLogTag, "static config = %s",
								responseMsg);
						ConfigurationParser.getInstance().parseData(responseMsg);
					}
				} catch (IOException e) {
					// A failure is only logged, and no configuration is applied.
					RLog.logTag('e', mLogTag,
							"Failed to load static configuration!"
									+ StaticConfig.config);
				}
			}
		}
	}

	@Override
	protected String getProbeUrl(boolean isFirstMessageSent) {
		// The flag is ignored, so the first and all later messages go to the same URL.
		return RMSettings.CM_URL;
	}

	@Override
	protected void populateRequestHeaders(HttpURLConnection conn) throws IOException {
		conn.setRequestMethod("POST");
		// setDoOutput(true) lets the base class call getOutputStream, and the gzip
		// Content-Encoding matches the compressed body it writes.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", RMSettings.MSG_CONTENT_TYPE);
		conn.setRequestProperty("Content-Encoding", "gzip");
	    conn.setRequestProperty("Connection", "close");
	}

	@Override
	public boolean doConnect(MessageSenderContext messageSenderContext) {
		boolean rc = false;
		try {
			// Returns true only when sendDataMessage completes without SendingRetryException or
			// StopServiceException; either one is caught and reported as false.
			messageSenderContext.sendDataMessage();
			rc = true;
		} catch (SendingRetryException e) {
			// do nothing.
		} catch (StopServiceException e1) {
			// do nothing.
		}
		return rc;
	}

	@Override
	public void sendCustomData() {
		// The application context must be an Application instance, or the cast throws
		// ClassCastException.
		CrashReportSender crashReportSender = InfraFactory.getCrashReportSender((Application) mStatusCollector.getAppContext().getApplicationContext());
		crashReportSender.sendReportedCrashes();
	}
	
	@Override
	public void flushCustomDataToQueues(){
		
	}

	private void clearCurrentConfig(){
		RMParametersExtractor.clear();
		URLParamFormatter.getInstance().clear();
	}

	private void initDiagIntegration()
	{
		// The rule matches the X-HP-CAM-COLOR response header line and captures its value under
		// the name cm_h_HpCamColor.
		if (RMSettings.ENABLE_DIAG_INTEGRATION == 1)
		{
			// extract the Diag color header from responses
			RMParametersExtractor.addResponseParam("cm_h_HpCamColor", "^X-HP-CAM-COLOR: (.*)$", "",
					null);
		}
	}

}
