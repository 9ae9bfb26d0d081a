package com.hp.rum.mobile.crashanalysis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.hp.rum.mobile.rmactions.RMCrashMsg;
import com.hp.rum.mobile.rmactions.RMErrorMsg;
import com.hp.rum.mobile.rmapplication.RUMApplicationSharedPreferences;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.statuscollector.StatusCollector;
import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.RootUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 *  HP PA Crash Report Sender
 *
 */
public abstract class CrashReportSender {

	/**
	 * Connection timeout value to avoid never ending connections
	 */
	protected static final int TIMEOUT_VALUE = 20 * 1000;
	protected Context applicationContext;
	/**
	 * This starts at 0, so the first sendReportedCrashes call always sends.
	 */
	private long lastReportedCrashesTimestamp;
	private Queue<String> crashesQueue;
	/**
	 * Guards crashesQueue, because LinkedList is not thread-safe.
	 */
	private final Object crashesQueueLock = new Object();

	public CrashReportSender(Context appContext) {
		this.applicationContext = appContext;
		crashesQueue = new LinkedList<String>();
	}

	/**
	 * Entry point for sending crash reports. If the monitor service is
	 * running, the crash message is passed to it; otherwise the crash details
	 * are saved to file for reporting them when the service will be able to
	 * handle it. Errors are logged and not rethrown.
	 */
	public void send(HpCrashReportData crashReportData) throws Exception {
		// Despite the throws clause, every failure is logged here and not rethrown.
		try {
			RMCrashMsg crashMsg = generateCrashMessage(crashReportData);
			if (RUMMonitorServiceAPI.isServiceRunning()) {
				RLog.log('d', "Service is connected, sending crash message to service");
				RUMMonitorServiceAPI.sendCrashMessage(crashMsg);
			} else {
				RLog.log('d',
						"Service not connected, trying to store crash message.");
				// If storing fails, the crash is only logged and is not kept anywhere.
				boolean stored = crashMsg.toFile(applicationContext);
				if (!stored) {
					RLog.log('w', "Failed to store crash message.");
				} else {
					RLog.log('d', "Crash message stored successfully");
				}
			}
		} catch (Exception e) {
			RLog.logErrorWithException("Error occurred while handling crash report. ", e);	
		}
	}

	
	/**
	 * Exception to represent error in crash messages generation
	 */
	public class CrashMessageGenerationException extends Exception {
		public CrashMessageGenerationException(String message, Throwable t) {
			super(message, t);
		}
	}

	/**
	 * Prepare fields necessary for both error and crash messages
	 * 
	 * @throws CrashMessageGenerationException
	 */
	public void populateCrashFields(RMCrashMsg crashMsg)
			throws CrashMessageGenerationException {
		try {
			crashMsg.setInfuserVer(RMSettings.APK_INFUSER_VERSION);
			crashMsg.setAppKey(RMSettings.GUID);
			// time and sentTime get the same epoch-millisecond value, as a decimal string.
			String currentTime = new Long(System.currentTimeMillis())
					.toString();
			crashMsg.setTime(currentTime);
			crashMsg.setSentTime(currentTime);
			crashMsg.setOsName("Android");
			crashMsg.setOsVersion(Build.VERSION.RELEASE);
			crashMsg.setVendor(Build.MANUFACTURER);
			crashMsg.setModel(Build.MODEL);
			String packageName = applicationContext.getPackageName();
			PackageInfo pInfo = applicationContext.getPackageManager()
					.getPackageInfo(packageName, 0);
			crashMsg.setAppVersionName(pInfo.versionName);
			String networkType = StatusCollector.getStatusCollector(
					applicationContext).getNetworkType();
			crashMsg.setNetType(networkType);
			crashMsg.setRooted(RootUtils.isDeviceRooted());
			// Any failure, such as a missing package or telephony service, is wrapped, which can
			// leave crashMsg partly filled.
			TelephonyManager tm = (TelephonyManager) applicationContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			crashMsg.setCarrier(tm.getNetworkOperatorName());
		} catch (Exception e) {
			throw new CrashMessageGenerationException(
					"Failed to generate generic crash message fields", e);
		}
	}

	/**
	 * Prepare error message with the generic crash fields populated.
	 * 
	 * @throws CrashMessageGenerationException
	 */
	public RMErrorMsg generateErrorMessage()
			throws CrashMessageGenerationException {
		RMErrorMsg errorMsg = new RMErrorMsg();
		populateCrashFields(errorMsg);
		return errorMsg;
	}

	/**
	 * Prepare crash message object reflecting new captured crash
	 * 
	 * @throws CrashMessageGenerationException
	 */
	public RMCrashMsg generateCrashMessage()
			throws CrashMessageGenerationException {
		RMCrashMsg crashMsg = InfraFactory.newCrashMsg();
		return crashMsg;
	}

	private RMCrashMsg generateCrashMessage(HpCrashReportData crashReportData)
			throws CrashMessageGenerationException {
		RLog.log('d', "Enter");
		RMCrashMsg crashMsg = generateCrashMessage();
		// A null crashReportData or stack trace failure is wrapped as
		// CrashMessageGenerationException.
		try {
			String stackTrace = crashReportData.getStackTrace();
			crashMsg.setExceptionDetailsFromStackTrace(stackTrace);

		} catch (Exception e) {
			throw new CrashMessageGenerationException(
					"Failed to generate generic crash message fields", e);
		}
		return crashMsg;
	}

	/**
	 * Always returns true, because sendMessageToGateway logs upload failures and does not report
	 * them.
	 */
	public boolean send(RMCrashMsg crashMsg) {
		String signedJsonMsg = prepareCrashMessageForSending(crashMsg);
		sendMessageToGateway(signedJsonMsg);
		return true;
	}

	/**
	 * Add to crash message new fields generated for upload. Generate json
	 * representation of the crash object and sign it according to communication
	 * protocol with gateway. This method should be used before sending a crash
	 * message.
	 */
	public String prepareCrashMessageForSending(RMCrashMsg crashMsg) {
		// Session data must be set before serializing, so that it is part of the signed JSON.
		addSessionData(crashMsg);
		String jsonMsg = crashMsg.toJson().toString();
		return signCrashMessage(jsonMsg);
	}

	protected void addSessionData(RMCrashMsg crashMsg) {
	}

	/**
	 * Signs crash message according to defined protocol. invoked before
	 * transmission of crash message. returns message according to format.
	 *
	 */
	private String signCrashMessage(String crashMessage) {
		String message = crashMessage;
		// Wire format is JSON + "SIG;;" + a hex SHA-256 of the JSON with a fixed string appended.
		// Only the hash is sent, not that string. toPrettyMessage depends on the "}SIG" boundary.
		return message
				+ "SIG;;"
				+ messageSignature(message
						+ "MESSAGE_SIGNING_SECRET_PLACEHOLDER");
	}

	/**
	 * Sends the given signed crash message gzipped over HTTP to the crash
	 * report URL and logs the outcome.
	 */
	public void sendMessageToGateway(String crashJsonMsg) {
		String crashReportUrl;
		try {
			// getCrashReportUrl may return null, in which case the URL constructor throws. The
			// catch below logs it, and nothing is sent.
			crashReportUrl = getCrashReportUrl();
			URL url = new URL(crashReportUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			populateRequestHeaders(conn);
			// The pretty form is used only for the log, while the body is the raw signed string.
			String prettyMessage = toPrettyMessage(crashJsonMsg);
			RLog.log('i', "Sending crash report message to %s  :\n%s", crashReportUrl, prettyMessage);
			BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
			// GZIPOutputStream can throw IOException which will be caught by outer try catch
			GZIPOutputStream gos = new GZIPOutputStream(bos);
			// The body is gzipped UTF-8, to match the Content-Encoding header set in
			// populateRequestHeaders.
			gos.write(crashJsonMsg.getBytes("UTF-8"));
			gos.flush();
			// Closing the gzip stream writes its trailer and must happen before getResponseCode,
			// or the request body is incomplete.
			gos.close();
			bos.close();
			
			int responseCode = conn.getResponseCode();
			if (responseCode == 200) {
				RLog.log('i', "Crash report message sent successfully");  
			} else if (responseCode == 403) {
				RUMApplicationSharedPreferences.setKey(applicationContext, "7"); 
				RLog.log('e', "Failed to send crash report message, invalid challenge");  
			} else {
				RLog.log('e', "Failed to send crash report message. response code="+responseCode);   
			}
		} catch (Exception e) {
				RLog.logErrorWithException("Failed to  send crash report message",e);
		}
	}

	protected String toPrettyMessage(String message) {
		// This keeps everything up to and including the "}" before "SIG". If "}SIG" is absent,
		// indexOf gives -1, the result is "", JSON parsing fails, and "" is returned.
		String jsonMsg = message.substring(0, message.indexOf("}SIG") + 1);
		StringBuilder sb = new StringBuilder();
		sb.append("\n{");
		try {
			JSONObject jsonObject = new JSONObject(jsonMsg);
			for (int i = 0; i < jsonObject.names().length(); i++) {
				String key = jsonObject.names().getString(i);
				String val = jsonObject.getString(key);
				sb.append("\t\n" + key + "=" + val);
			}
			sb.append("\t\n}");
			jsonMsg = sb.toString();
		} catch (Exception e) {
			RLog.logWithException('d', e, "Failed make pretty crash message for debugging");
		}

		return jsonMsg;
	}

	/**
	 * Returns the hex-encoded SHA-256 digest of the message, or an empty
	 * string if hashing is not available.
	 *
	 */
	private String messageSignature(String msg) {
		String hashedMsg = "";
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA-256");

			// getBytes() uses the platform default charset here, while the upload body uses UTF-8.
			md.update(msg.getBytes());
			byte byteData[] = md.digest();

			// convert the bytes to hex format
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 forces three hex digits, and substring(1) keeps two, so 0x0a
				// becomes "10a" and then "0a". SHA-256 gives 64 hex characters.
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16)
						.substring(1));
			}
			hashedMsg = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			RLog.logErrorWithException("failed to hash", e);
		}
		return hashedMsg;
	}

	/**
	 * May return null, and then sendMessageToGateway logs the error and sends nothing.
	 */
	protected abstract String getCrashReportUrl();

	protected abstract void populateRequestHeaders(HttpURLConnection conn)
			throws IOException;

	/**
	 * Adds the given crash message to the queue for reporting to the server at
	 * upload interval. The queue of crash messages can contain up to
	 * {@link RMSettings#MAX_REPORTED_CRASHES_LIMIT} crash messages. If number
	 * of crash messages already in queue is exceeding the limit, the crash will
	 * not be reported.
	 */
	public void add(RMCrashMsg crashMsg) {
		synchronized (crashesQueueLock) {
			// A message is signed and given its session data when it is queued, not when it is
			// sent.
			if (crashesQueue.size() < RMSettings.MAX_REPORTED_CRASHES_LIMIT) {
				crashesQueue.add(prepareCrashMessageForSending(crashMsg));
			} else {
				RLog.log('e', "Will not add reported crash as crashes queue exceeds allowed limit of %s", RMSettings.MAX_REPORTED_CRASHES_LIMIT);
			}
		}
	}

	/**
	 * Sends all queued crash messages, at most once per minute.
	 */
	public void sendReportedCrashes() {
		// Calls within 60 s of the last flush do nothing and leave the queue intact.
		if ((System.currentTimeMillis() - lastReportedCrashesTimestamp) >= 60*1000) {
			// The lock is held through every network send, so add() blocks until the whole flush
			// ends. Each send can take up to the connect and read timeouts.
			synchronized (crashesQueueLock) {
				for (String rmCrashMsg : crashesQueue) {
					sendMessageToGateway(rmCrashMsg);
				}
				// The queue is cleared even if some sends failed, so those messages are not
				// retried.
				crashesQueue.clear();
				lastReportedCrashesTimestamp = System.currentTimeMillis();
			}
		}
	}
}
