/*
 * Intercepts HttpURLConnection and Apache HttpClient calls made by the app, gathers request and
 * response metadata into network messages and hands each message to
 * RUMMonitorServiceAPI.updateNetworkMsg under an integer ID. On the HttpURLConnection side the ID
 * is the connection's hash code, so the connect, response-code, response-message, input-stream and
 * error-stream hooks and the wrapped streams all report under one key per connection. On the
 * Apache side begin_apache_HttpClient_execute picks the ID (the request's hash code, or the
 * entity's for an HttpPost with a body), and the entity hooks key post data and stream wrappers by
 * the entity's hash code. Each public hook checks the API level first and, below 9, calls the
 * original without recording anything. Request-side data is captured before the real call and
 * response-side data after it, and in the HttpURLConnection and HttpClient paths the real call is
 * made outside the try blocks, so its exceptions reach the app unchanged.
 */
package com.hp.rum.mobile.hooks;

import android.os.Build;
import android.webkit.URLUtil;

import com.hp.rum.mobile.rmactions.IRMNetworkMsg;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.utils.RLog;
import com.hp.rum.mobile.utils.SystemHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/*
 * A collection of hooks on Http networking calls (HttpURLConnection and Apache
 * HttpClient) that collect request and response data of outgoing network
 * connections and report it to the monitoring service.
 */
public class NetworkHooks {
	/**
	 * Prefix for every log tag here; the hooks append a suffix such as ".URLConnection" or
	 * ".Apache" to group their log lines.
	 */
	private static final String TAG = RMSettings.LOG_TAG_PREFIX + ".NetworkHooks";
	/**
	 * Name of the request header that debug builds (SystemHelpers.isDebug()) add, with a fresh
	 * 32-character hex value from generateUUID, on both HttpURLConnection and Apache requests.
	 */
	private static final String DEBUG_HEADER = "X-RUM-PROBE-COL";

	/**
	 * Parses the status line that HttpURLConnection files under the null header key: for "HTTP/1.1
	 * 404 Not Found" group 1 is "404". A line with nothing after the code, such as "HTTP/1.1 200",
	 * has no space after the digits, so find fails and the code set earlier is kept.
	 */
	private static Pattern HttpUrlConnectionResponse = Pattern.compile("HTTP/[^\\s]* ([\\d]*?) .*");

	// Reflective access to the 'connected' field of URLConnection
	private static Field httpUrlConnection_connectedField;

	/*
	 * Get the httpUrlConnection_connectedField - we need it because there's no
	 * 'getConnected' command we can use for detecting that a request has been
	 * sent.
	 */
	static {

		// Looks up the protected 'connected' field declared on java.net.URLConnection once, when
		// the class loads, and makes it readable. If the lookup fails the field stays null, the
		// exception is only logged, class initialisation still succeeds, and
		// HttpURLConnection_isConnected then reports false.
		try {
			httpUrlConnection_connectedField = Class.forName("java.net.URLConnection").getDeclaredField("connected");
			httpUrlConnection_connectedField.setAccessible(true);
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".URLConnection", e, "Failed to set httpUrlConnection_connectedField.");
		}
	}

	/*
	 * Hook that is called when HttpURLConnection.connect() is called, for getting
	 * the request headers, method and url.
	 */
	@HPHookReturningVoid
	public static void onHttpURLConnection_connect(HttpURLConnection connection) {

		if (Build.VERSION.SDK_INT < 9) {
			return;
		}

		// A fresh message per call; below it is filled with request-side data only and sent at
		// once, keyed by the connection's hash code.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		try {
			RLog.logTag('i', TAG + ".URLConnection", "Caught HttpURLConnection.connect()");

			// getRequestProperties throws IllegalStateException once the connection is connected;
			// onHttpConnectionStart catches that and logs it as a warning, so this hook still
			// sends whatever it managed to set.
			onHttpConnectionStart(connection, message);

			sendToService(message, "onHttpURLConnection_connect(HttpURLConnection connection)");

		} catch (Exception e) {
			// Any failure is logged and swallowed, so this hook never throws an Exception into the
			// app's connect call.
			RLog.logTagWithException('e', TAG + ".URLConnection", e,
					"Exception on URL Connection usage when trying to extract request headers");
			return;
		}

	}

	/**
	 * Hook replacing getResponseCode. Acquires the request information, calls the
	 * original method and reports the response code, size and headers. This
	 * covers users that only get the response code and not the input stream.
	 */
	@HPHookReplacerMethod
	public static int onHttpURLConnection_getResponseCode(HttpURLConnection connection) throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			return connection.getResponseCode();
		}

		RLog.logTag('i', TAG + ".URLConnection", "in onHttpURLConnection_getResponseCode");
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		// Request data is gathered before the real getResponseCode because that call connects the
		// connection, after which getRequestProperties throws; the request time stamped here is
		// therefore the moment before the request goes out.
		try {
			// Acquire connection start time and request headers.
			HttpURLConnection_connect_request(connection, message, false);
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".URLConnection", e,
					"Exception on URL Connection getResponseCode usage when trying to extract request headers");
		}

		// The original call is outside any try, so an IOException from the network reaches the
		// caller as it would without the hook; in that case nothing is sent for this message.
		int code = connection.getResponseCode();
		try {
			// Response start is stamped after the status is available, so responseStart minus the
			// request time from HttpURLConnection_connect_request spans the round trip up to the
			// status line.
			setResponseStart(message);
			message.setResponseCode(connection.getResponseCode());

			// getContentLength returns -1 when the length is unknown, for example with chunked
			// transfer encoding, so the size is only recorded when the server declared it; a
			// declared length of 0 is recorded.
			final int contentlength = connection.getContentLength();

			if (contentlength > -1) {
				message.setResponseSize(contentlength);
			}
			// Set the response headers on the message and send it.
			HttpURLConnection_setResponseHeaders(connection, message);
			// Sent only if every step above succeeded; a failure skips the send but the code is
			// still returned.
			sendToService(message, "onHttpURLConnection_getResponseCode(HttpURLConnection connection)");
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".URLConnection", e,
					"Exception on URL Connection getResponseCode usage when trying to extract request headers");
		}

		return code;
	}

	/**
	 * Wall-clock milliseconds, the same clock as the request times, so the two can be subtracted.
	 */
	private static void setResponseStart(IRMNetworkMsg message) {

		final long startResponse = System.currentTimeMillis();
		message.setResponseStart(startResponse);

	}

	/**
	 * HTTPURLConnection getErrorStream. This hook allows us to intercept errors
	 * from the URL connection object. NOTE!!! this function and getInputStream are
	 * very similar, so consider changing for both together. This method returns
	 * null, or the error stream decorated with AlertOnFinishInputStream (or the
	 * original one if decorating failed).
	 */
	@HPHookReplacerMethod
	public static java.io.InputStream onHttpURLConnection_getErrorStream(HttpURLConnection connection)
			throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			return connection.getErrorStream();
		}

		// Unlike getResponseCode this hook gathers no request data; the message carries only the
		// response side and shares the connection's hash code as key with the messages of the
		// other HttpURLConnection hooks.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		RLog.logTag('i', TAG + ".URLConnection", " in onHttpURLConnection_getErrorStream");

		// extract the original error stream
		java.io.InputStream es = connection.getErrorStream();
		// nothing to report if there is no error stream
		if (es != null) {
			try {
				// set response start time and response code
				setResponseStart(message);
				message.setResponseCode(connection.getResponseCode());
				// The connection's hash code serves as both the message ID and the ID given to
				// AlertOnFinishInputStream, so the end-of-stream report and this message use one
				// key.
				final int messageId = connection.hashCode();
				message.setMsgId(messageId);
				// get response headers for the message
				HttpURLConnection_setResponseHeaders(connection, message);

				// wrap original InputStream with reporting class for notifying
				// the service when it ends.
				es = new AlertOnFinishInputStream(es, messageId);
			} catch (Exception e) {

				RLog.logTagWithException('e', TAG + ".URLConnection", e,
						"Exception on decorating request's Output Stream");
			}

			// Sent even when decorating failed; in that case the app receives the undecorated
			// error stream and the message holds whatever was set before the exception.
			sendToService(message, "onHttpURLConnection_getErrorStream(HttpURLConnection connection)");
		}

		return es;
	}

	/*
	 * HttpURLConnection getOutputStream. The user wants to get the object with
	 * which we can send the request body. The original stream is wrapped with
	 * ReportOutputStream. NOTE!!! this function and getErrorStream are very
	 * similar, so consider changing for both together.
	 */
	@HPHookReplacerMethod
	public static java.io.OutputStream onHttpURLConnection_getOutputStream(HttpURLConnection connection)
			throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			return connection.getOutputStream();
		}

		RLog.logTag('i', TAG + ".URLConnection", " in URLConnection.getOutputStream");
		// extract original OutputStream to communicate with this function
		java.io.OutputStream os = connection.getOutputStream();

		// The wrapper gets the connection's hash code, the same key the other HttpURLConnection
		// hooks use. No message is sent here; if wrapping throws, the original stream is returned,
		// and an IOException from the real getOutputStream is thrown before this point and reaches
		// the caller unchanged.
		try {
			// Wrap the original OutputStream with Reporting class for preservation
			// of information for further send to service.
			os = new ReportOutputStream(connection.hashCode(), os);

		} catch (Exception e) {

			RLog.logTagWithException('e', TAG + ".URLConnection", e, "Exception on decorating request's Output Stream");
		}

		return os;

	}

	/*
	 * Validates the connection is of the relevant type that's passed
	 */
	private static boolean isConnectionOfType(HttpURLConnection connection, String className) {

		// Collects the canonical names of the connection's class and of each superclass up to but
		// not including java.lang.Object, then checks className against them. For a class
		// extending javax.net.ssl.HttpsURLConnection, asking for "java.net.HttpURLConnection"
		// returns true because that class is an ancestor; names are compared exactly, so a simple
		// name never matches.
		final ArrayList<String> classesList = new ArrayList<String>();
		Class<?> connClass = connection.getClass();
		String canonicalName = connClass.getCanonicalName();
		while (!canonicalName.equals("java.lang.Object")) {
			classesList.add(canonicalName);
			connClass = connClass.getSuperclass();
			canonicalName = connClass.getCanonicalName();
		}

		return classesList.contains(className);
	}

	/*
	 * the 'getResponseMessage' method for URLConnection returns a response. The
	 * URLConnection is connected here, request headers are extracted as well.
	 */
	@HPHookReplacerMethod
	public static String onHttpURLConnection_getResponseMessage(HttpURLConnection connection)
			throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			return connection.getResponseMessage();
		}

		RLog.logTag('i', TAG + ".URLConnection", "in onHttpURLConnection_getResponseMessage");
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		// Same order as onHttpURLConnection_getResponseCode: request data before the original
		// call, which connects the connection, response data after it.
		try {
			// Acquire connection start time and request headers.
			HttpURLConnection_connect_request(connection, message, false);
		} catch (Exception e) {

			RLog.logTagWithException('e', TAG + ".URLConnection", e, "in onHttpURLConnection_getResponseMessage");
		}

		// The response message comes from the original call outside any try, so its IOException
		// propagates; the reported code is read separately through getResponseCode.
		String resMsg = connection.getResponseMessage();
		try {
			setResponseStart(message);
			message.setResponseCode(connection.getResponseCode());

			final int contentlength = connection.getContentLength();
			if (contentlength > -1) {
				message.setResponseSize(contentlength);
			}

			// Set the response headers on the message and send it.
			HttpURLConnection_setResponseHeaders(connection, message);
			sendToService(message, "onHttpURLConnection_getResponseMessage(HttpURLConnection connection)");
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".URLConnection", e, "in onHttpURLConnection_getResponseMessage");
		}

		return resMsg;
	}

	/*
	 * Get the input stream that is sent as a response, decorated so that the end
	 * of the stream can be reported.
	 */
	@HPHookReplacerMethod
	public static java.io.InputStream onHttpURLConnection_getInputStream(HttpURLConnection connection)
			throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			return connection.getInputStream();
		}

		RLog.logTag('i', TAG + "", "Im in onHttpURLConnection_getInputStream");
		InputStream inputStream = null;

		// The message is filled in two halves: request metadata before the real getInputStream
		// connects, response metadata after it.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		try {
			// Acquire connection start time and request headers.
			HttpURLConnection_connect_request(connection, message, false);
		} catch (Exception e) {

			RLog.logTagWithException('e', TAG + ".URLConnection", e, "Exception on URL Connection usage");
		}

		// Called outside any try, so an IOException, such as the one HttpURLConnection throws here
		// for an HTTP error status, goes straight to the app and no message is sent for it.
		final InputStream original = connection.getInputStream();

		try {
			setResponseStart(message);
			message.setResponseCode(connection.getResponseCode());

			// The wrapper takes the connection's hash code, the same key as this message, so the
			// end-of-stream notification it raises can be tied to this request.
			inputStream = new com.hp.rum.mobile.hooks.AlertOnFinishInputStream(original, connection.hashCode());
			RLog.logTag('i', TAG + ".Apache", " AlertOnFinishInputStream for message with ID: %s", connection.hashCode());

			// Sets the URL again, overwriting the value from HttpURLConnection_connect_request
			// with one read from the same source.
			String url = connection.getURL().toString();
			message.setDocumentLocationHref(url);

			RLog.logTag('i', TAG + ".Apache", " the uri is %s", url);

			final int contentlength = connection.getContentLength();
			if (contentlength > -1) {
				message.setResponseSize(contentlength);
			}

			// Header parsing may replace the response code set above with the one parsed from the
			// status line.
			HttpURLConnection_setResponseHeaders(connection, message);

			sendToService(message, " onHttpURLConnection_getInputStream(HttpURLConnection connection)");

		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".URLConnection", e, "Exception on URL Connection usage");
		}

		return inputStream;
	}

	/*
	 * For getting the request headers when HttpURLConnection.connect() is called
	 */

	@HPHookReturningVoid
	private static void onHttpConnectionStart(HttpURLConnection connection, IRMNetworkMsg msg) throws IOException {

		if (Build.VERSION.SDK_INT < 9) {
			return;
		}

		// Fills request-only metadata: ID, headers, request time, method and URL; no response
		// field is touched.
		try {
			// setting the message ID:
			msg.setMsgId(connection.hashCode());

			// Once the connection is connected this throws IllegalStateException, which lands in
			// the outer catch as a warning and leaves only the ID set; request time, method and
			// URL stay unset in that case.
			Map<String, List<String>> requestHeaders = connection.getRequestProperties();

			if ((requestHeaders != null) && !requestHeaders.isEmpty()) {
				String headerString = getHeaderStrings(requestHeaders);

				RLog.logTag('i', TAG + ".URLConnection", "Extracted request headers (URLConnection)");
				msg.setRequestHeaders(headerString);
			}

			// The request time is taken after header extraction, right before the method and URL
			// are read.
			long startRequest = System.currentTimeMillis();
			msg.setRequestTime(startRequest);

			msg.setClientMethod(connection.getRequestMethod());

			String url;
			try {
				url = connection.getURL().toString();
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".URLConnection", e,
						"Unable to parse URL, setting url to <unknown>");
				// A placeholder keeps the message reportable when the URL can't be read.
				url = "<unknown>";
			}
			msg.setDocumentLocationHref(url);

			RLog.logTag('i', TAG, "in connect for connection: %s", String.valueOf(connection.hashCode()));

		} catch (Exception e) {
			if (e instanceof IllegalStateException) {
				RLog.logTag('w', TAG + ".URLConnection", "headers should already been extracted by 'connect'");
			} else {
				RLog.logTagWithException('e', TAG + ".URLConnection", e, "Exception on URL Connection usage");
			}
		}

		return;
	}

	/**
	 * the method to get the request content and store it, set the request time,
	 * message ID to be the hash code of the connection
	 *
	 * @param connection
	 * @param message
	 * @param isAbstractDelegateHttpsURLConnection
	 *            - when true the request headers are read by reflection from the
	 *            connection's delegate
	 * @return message (setting the requests content, time and message ID)
	 */
	private static IRMNetworkMsg HttpURLConnection_connect_request(HttpURLConnection connection, IRMNetworkMsg message,
			boolean isAbstractDelegateHttpsURLConnection) {

		RLog.logTag('i', TAG + ".URLConnection", "in HttpURLConnection_connect_request");
		try {

			// The request time is stamped before any other work, so it lies as close as possible
			// to the real call that follows in the calling hook.
			long startRequest = System.currentTimeMillis();
			message.setRequestTime(startRequest);
			RLog.logTag('d', TAG + ".URLConnection",
					"Method caught (after): %s.getInputStream/getResponseCode/getResponseMessage",
					connection.getClass().getCanonicalName());

			// setting the message ID:
			message.setMsgId(connection.hashCode());
			RLog.logTag('i', TAG + ".URLConnection", "ID set to %s", connection.hashCode());

			// In debug builds a random debug header is added; once the connection is connected
			// setRequestProperty throws IllegalStateException, which
			// HttpURLConnection_addDebugHeader catches and logs as a warning.
			if (SystemHelpers.isDebug()) {
				HttpURLConnection_addDebugHeader(connection);
			}

			String requestMethod = connection.getRequestMethod();
			message.setClientMethod(requestMethod);
			// Stays null when the headers can't be read, so the block below then sets nothing; the
			// reflection branch sets the headers on the message itself and leaves this null too.
			Map<String, List<String>> requestHeaders = null;

			// With the flag false the public getRequestProperties is used and, once connected, its
			// IllegalStateException skips the headers. With the flag true the headers come from
			// the delegate's internals through getHeadersUsingReflection, whose exceptions end in
			// the outer catch and skip the URL step.
			if (!isAbstractDelegateHttpsURLConnection) {
				try {
					// getRequestProperties throws once the connection is connected
					requestHeaders = connection.getRequestProperties();
				} catch (IllegalStateException e1) {
					RLog.logTag('i', TAG + ".URLConnection", "request headers have already been extracted");
				}
			} else {
				getHeadersUsingReflection(connection, message);
			}

			if ((requestHeaders != null) && !requestHeaders.isEmpty()) {
				String headerString = getHeaderStrings(requestHeaders);

				RLog.logTag('i', TAG + ".URLConnection", "Extracted response headers (URLConnection)");
				message.setRequestHeaders(headerString);
			}

			String url;
			try {
				url = connection.getURL().toString();
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".URLConnection", e,
						"Unable to parse URL, setting url to <unknown>");
				url = "<unknown>";
			}
			message.setDocumentLocationHref(url);

			RLog.logTag('i', TAG + ".URLConnection", " the uri is %s", url);

			// Clears the ready-for-sending flag on the message; the Apache path sets it to true
			// for non-200 or entity-less responses.
			message.setReadyForSending(false);
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".URLConnection", e, "Exception on URL Connection usage");
		}

		// Returns the same object that was passed in, filled as far as the steps got before any
		// exception.
		return message;
	}

	/**
	 * Applies reflection to get the request headers by accessing all relevant
	 * fields within the object and using them to get the relevant headers. Since
	 * it's costly this is only used for HTTPS delegate connections.
	 *
	 * @param connection
	 *            The HttpURLConnection for which to get the headers
	 * @param message
	 *            The network message to which the headers will be set
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	private static void getHeadersUsingReflection(HttpURLConnection connection, IRMNetworkMsg message)
			throws NoSuchFieldException, IllegalAccessException {
		// Reads a 'delegate' field declared on the connection's own class; a class without it
		// throws NoSuchFieldException to the caller.
		Field delegateField = connection.getClass().getDeclaredField("delegate");
		delegateField.setAccessible(true);

		RLog.logTag('i', TAG, delegateField.getDeclaringClass().getCanonicalName());

		Object delegate = delegateField.get(connection);
		// rawRequestHeaders is looked up on the delegate's direct superclass, not on the
		// delegate's class, so this works only for delegates whose parent declares that field.
		Field rawRequestHeaders = delegate.getClass().getSuperclass().getDeclaredField("rawRequestHeaders");
		rawRequestHeaders.setAccessible(true);
		Object headersObj = rawRequestHeaders.get(delegate);

		RLog.logTag('i', TAG, headersObj.getClass().getCanonicalName());

		// namesAndValues is a flat list holding each header as a name at an even index followed by
		// its value at the next index.
		Field namesAndValues = headersObj.getClass().getDeclaredField("namesAndValues");
		namesAndValues.setAccessible(true);
		Object namesAndValuesObj = namesAndValues.get(headersObj);

		@SuppressWarnings("unchecked")
		ArrayList<String> namesAndValuesAL = (ArrayList<String>) namesAndValuesObj;
		RLog.logTag('i', TAG + ".URLConnection", "Extracted request headers (URLConnection)");

		StringBuilder mRequestHeaders = new StringBuilder();
		for (int i = 0; i < namesAndValuesAL.size(); i += 2) {
			mRequestHeaders.append(String.format("%s: %s\n", namesAndValuesAL.get(i), namesAndValuesAL.get(i + 1)));
		}

		// These headers are the only request headers set on this path, since the caller's
		// requestHeaders map stays null when reflection is used.
		message.setRequestHeaders(mRequestHeaders.toString());
		RLog.logTag('i', TAG, mRequestHeaders.toString());
	}

	/**
	 * Builds the response header block from getHeaderFields and overrides the response code from
	 * the status line; with no header fields it returns without touching the message.
	 */
	private static void HttpURLConnection_setResponseHeaders(HttpURLConnection conn, IRMNetworkMsg msg) {
		Map<String, List<String>> map = conn.getHeaderFields();
		if (map == null || map.size() == 0)
			return;
		StringBuilder resHeaders = new StringBuilder();
		for (Map.Entry<String, List<String>> entry : map.entrySet()) {
			if (entry.getKey() == null) {
				// The entry without a key holds the "HTTP/1.1 {code} {name}" status line
				Matcher matcher = HttpUrlConnectionResponse.matcher(entry.getValue().get(0));
				// A status line that doesn't match leaves the earlier code in place; a match whose
				// digit group is empty makes parseInt throw, which is ignored the same way.
				if (matcher.find()) {
					try {
						int resCode = Integer.parseInt(matcher.group(1));
						msg.setResponseCode(resCode);
					} catch (Exception e) {
						// Do nothing, we just continue, response code wasn't found
					}
				}
				continue;
			}
			List<String> values = entry.getValue();
			// Each value gets its own line, so a Set-Cookie header with values a and b produces
			// "Set-Cookie: a\nSet-Cookie: b\n".
			for (String value : values) {
				resHeaders.append(String.format("%s: %s\n", entry.getKey(), value));
			}
		}
		// An empty string is set when the status line was the only entry.
		msg.setResponseHeaders(resHeaders.toString());
	}

	/**
	 * Tags an HttpURLConnection request with the debug header; a null connection is ignored and a
	 * failure, such as IllegalStateException after connecting, is logged as a warning.
	 */
	private static void HttpURLConnection_addDebugHeader(HttpURLConnection connection) {
		if (connection != null) {
			try {
				connection.setRequestProperty(DEBUG_HEADER, generateUUID());
				RLog.logTag('d', TAG + ".URLConnection", "Added debug header %s to request.", DEBUG_HEADER);
			} catch (Exception e) {
				RLog.logTag('w', TAG + ".URLConnection", "Failed to add debug header %s to request.", DEBUG_HEADER);
			}
		}
	}

	/**
	 * Reads URLConnection.connected through the field from the static initialiser; returns false
	 * when that field wasn't found or can't be read from this object.
	 */
	private static boolean HttpURLConnection_isConnected(HttpURLConnection connection) {
		boolean isConnected = false;
		try {
			if (httpUrlConnection_connectedField != null) {
				isConnected = httpUrlConnection_connectedField.getBoolean(connection);
			}
		} catch (Exception e) {
			RLog.logTagWithException('w', TAG + ".URLConnection", e,
					"failed to retrieve 'HttpUrlConnection.connected' field value.");
		}
		return isConnected;
	}

	/**
	 * There are 4 types of execute commands used in Apache HTTP:
	 *
	 * @see HttpResponse execute(HttpUriRequest request)
	 * @see HttpResponse execute(HttpUriRequest request, HttpContext context)
	 * @see <T> T execute(HttpUriRequest request, ResponseHandler<? extends T>
	 *      responseHandler)
	 * @see <T> T execute(HttpUriRequest request, ResponseHandler<? extends T>
	 *      responseHandler,HttpContext context) ...and 4 for the HttpHost object as
	 *      well.
	 */
	@HPHookReplacerMethod
	public static org.apache.http.HttpResponse apache_HttpClient_execute(Object client, HttpUriRequest request,
			org.apache.http.protocol.HttpContext context) throws java.io.IOException {
		// Below API level 9 the call passes straight through: HttpClient instances are called
		// directly, other objects through an execute method found by reflection.
		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(request, context);
			} else {
				try {
					Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class, HttpContext.class);
					if (execute != null) {
						execute.setAccessible(true);
						return (org.apache.http.HttpResponse) execute.invoke(client, request, context);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		// Created up front and filled in three steps around the real call: begin, times, then
		// location, method and response data.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		org.apache.http.HttpResponse res = null;
		if (client instanceof org.apache.http.client.HttpClient) {

			// Stays 0 when the begin step throws, and 0 is then reported as the request time.
			long requestTime = 0L;
			long responseStart;
			try {
				// Assigns the message ID (the request's hash code, or the entity's for an HttpPost
				// with a body), records request headers and, in debug builds, adds the debug
				// header before the request is sent.
				begin_apache_HttpClient_execute(request, message);
				// The request time is taken after that bookkeeping, so it sits right before the
				// real execute.
				requestTime = System.currentTimeMillis();

			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}

			// The real execute runs outside any try: an IOException or runtime exception goes to
			// the caller and nothing is sent for the call beyond the message
			// begin_apache_HttpClient_execute pushed.
			res = ((org.apache.http.client.HttpClient) client).execute(request, context);

			try {
				responseStart = System.currentTimeMillis();
				apache_HttpClient_execute_set_request_response_time(message, requestTime, responseStart);
				apache_HttpClient_execute_set_location_and_method(message, request);
				// Passes the current message ID; if it is still -1,
				// apache_HttpClient_execute_set_response_params falls back to the entity's hash
				// code.
				apache_HttpClient_execute_set_response_params(message, res, message.getMsgId());
				sendToService(message,
						"apache_HttpClient_execute(HttpClient client,HttpUriRequest request,HttpContext context)");
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}

		} else {
			// Objects that aren't an HttpClient are called through a reflectively found
			// execute(HttpUriRequest, HttpContext) and not monitored; if no such method exists in
			// the class chain, null is returned to the caller.
			try {
				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");
				Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class, HttpContext.class);

				if (execute != null) {
					execute.setAccessible(true);
					res = (org.apache.http.HttpResponse) execute.invoke(client, request, context);
				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				// Unwraps the client's own failure; only IOException and RuntimeException are
				// rethrown, any other cause leaves res null.
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static org.apache.http.HttpResponse apache_HttpClient_execute(Object client, HttpUriRequest request)
			throws java.io.IOException {
		// Same flow as the overload with a context, for execute(HttpUriRequest); this one also
		// logs the message and response IDs at each step, tagged with the thread ID.
		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(request);
			} else {
				try {
					Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class);
					if (execute != null) {
						execute.setAccessible(true);
						return (org.apache.http.HttpResponse) execute.invoke(client, request);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		RLog.logTag('i', TAG + "apache execute", "in apache_HttpClient_execute(Object client,HttpUriRequest request)");
		org.apache.http.HttpResponse res = null;
		if (client instanceof org.apache.http.client.HttpClient) {
			long requestTime = 0L;
			try {
				begin_apache_HttpClient_execute(request, message);
				RLog.logTag('i', TAG + "apache execute." + Thread.currentThread().getId(), "MsgId: %d responseId: %d", message.getMsgId(),
						message.getResponseId());
				requestTime = System.currentTimeMillis();
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}

			res = ((org.apache.http.client.HttpClient) client).execute(request);

			try {

				long thid = Thread.currentThread().getId();
				long responseStart = System.currentTimeMillis();
				apache_HttpClient_execute_set_request_response_time(message, requestTime, responseStart);
				RLog.logTag('d', TAG + "apache execute.after1;" + thid, "MsgId: %d responseId: %d", message.getMsgId(), message.getResponseId());
				apache_HttpClient_execute_set_location_and_method(message, request);
				RLog.logTag('d', TAG + "apache execute.after2;" + thid, "MsgId: %d responseId: %d", message.getMsgId(), message.getResponseId());
				apache_HttpClient_execute_set_response_params(message, res, message.getMsgId());
				RLog.logTag('d', TAG + "apache execute.after3;" + thid, "MsgId: %d responseId: %d", message.getMsgId(), message.getResponseId());
				sendToService(message, "apache_HttpClient_execute(HttpClient client,HttpUriRequest request)");
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		} else {
			try {
				// The log lists the client's declared methods, which shows why the reflective
				// lookup below might find nothing.
				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient, client of type: %s the methods are: %s", client.getClass().getCanonicalName(), Arrays.asList(client.getClass().getDeclaredMethods()));
				Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class);
				if (execute != null) {
					execute.setAccessible(true);
					res = (org.apache.http.HttpResponse) execute.invoke(client, request);
				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static Object apache_HttpClient_execute(Object client, HttpUriRequest request,
			org.apache.http.client.ResponseHandler handler, org.apache.http.protocol.HttpContext context)
			throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(request, handler, context);
			} else {
				try {
					Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class, ResponseHandler.class, HttpContext.class);
					if (execute != null) {
						execute.setAccessible(true);
						return execute.invoke(client, request, handler, context);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		// In the handler forms the handler's result may be of any type, so the request half of the
		// message is sent right after begin_apache_HttpClient_execute, before the real call.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		Object res = null;

		if (client instanceof org.apache.http.client.HttpClient) {

			long requestTime = 0L;
			try {

				begin_apache_HttpClient_execute(request, message);
				sendToService(message,
						"apache_HttpClient_execute(HttpClient client,HttpUriRequest request,ResponseHandler handler,HttpContext context)");
				requestTime = System.currentTimeMillis();

			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}

			res = ((org.apache.http.client.HttpClient) client).execute(request, handler, context);

			try {

				// The response half is reported only when the handler returned an HttpResponse;
				// any other result leaves the message as it was sent before the call.
				if (res instanceof org.apache.http.HttpResponse) {
					long responseStart = System.currentTimeMillis();
					apache_HttpClient_execute_set_request_response_time(message, requestTime, responseStart);
					apache_HttpClient_execute_set_location_and_method(message, request);
					apache_HttpClient_execute_set_response_params(message, (org.apache.http.HttpResponse) res, message.getMsgId());
					sendToService(message,
							"apache_HttpClient_execute(HttpClient client,HttpUriRequest request,ResponseHandler handler,HttpContext context)");
				} else {
					RLog.logTag('i', TAG + ".not HttpResponse", "res ID: %d res is of type: %s", message.getMsgId(),
							res.getClass().toString());
				}
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		} else {
			try {
				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");

				Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class, ResponseHandler.class, HttpContext.class);

				if (execute != null) {
					execute.setAccessible(true);
					res = execute.invoke(client, request, handler, context);
				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static Object apache_HttpClient_execute(Object client, HttpUriRequest request,
			org.apache.http.client.ResponseHandler handler) throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(request, handler);
			} else {
				try {
					RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");

					Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class, ResponseHandler.class);
					if (execute != null) {
						execute.setAccessible(true);
						return execute.invoke(client, request, handler);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		// Same two-send flow as the overload with a context; a non-HttpResponse result is dropped
		// without a log line here.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		Object res = null;

		if (client instanceof org.apache.http.client.HttpClient) {

			long requestTime = 0L;
			try {

				begin_apache_HttpClient_execute(request, message);
				sendToService(message,
						"apache_HttpClient_execute(HttpClient client,HttpUriRequest request,ResponseHandler handler)");
				requestTime = System.currentTimeMillis();

			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}

			res = ((org.apache.http.client.HttpClient) client).execute(request, handler);

			try {

				if (res instanceof org.apache.http.HttpResponse) {
					long responseStart = System.currentTimeMillis();
					apache_HttpClient_execute_set_request_response_time(message, requestTime, responseStart);
					apache_HttpClient_execute_set_location_and_method(message, request);
					apache_HttpClient_execute_set_response_params(message, (org.apache.http.HttpResponse) res, message.getMsgId());
					sendToService(message,
							"apache_HttpClient_execute(HttpClient client,HttpUriRequest request,ResponseHandler handler)");
				}

			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		} else {
			try {
				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");

				Method execute = getMethodToExecute(client.getClass(), HttpUriRequest.class, ResponseHandler.class);

				if (execute != null) {
					execute.setAccessible(true);
					res = execute.invoke(client, request, handler);
				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}

			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static org.apache.http.HttpResponse apache_HttpClient_execute(Object client, org.apache.http.HttpHost host,
			org.apache.http.HttpRequest request) throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(host, request);
			} else {
				try {
					Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class);
					if (execute != null) {
						execute.setAccessible(true);
						return (org.apache.http.HttpResponse) execute.invoke(client, host, request);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		// The request URI may be relative to host, so the URL is rebuilt in
		// apache_HttpClient_execute_set_host through apache_HttpClient_execute_end instead of
		// being read from the request alone.
		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		org.apache.http.HttpResponse res = null;

		if (client instanceof org.apache.http.client.HttpClient) {
			// the url of the request might be relative to the host
			if (request instanceof org.apache.http.client.methods.HttpUriRequest) {
				// Holds the ID returned by begin_apache_HttpClient_execute, or 0 if that step
				// throws.
				int messageId = 0;
				long requestTime = 0L;
				long responseStart;
				try {
					messageId = begin_apache_HttpClient_execute(request, message);
					requestTime = System.currentTimeMillis();
				} catch (Exception e) {
					RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				}
				// call the real original method
				res = ((org.apache.http.client.HttpClient) client).execute(host, request);

				try {
					responseStart = System.currentTimeMillis();
					apache_HttpClient_execute_end(host, (org.apache.http.client.methods.HttpUriRequest) request, message, res, messageId,
							requestTime, responseStart);
					sendToService(message,
							" apache_HttpClient_execute(HttpClient client,HttpHost host,HttpRequest request)");

				} catch (Exception e) {
					RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				}
			} else {
				// call the real original method
				res = ((org.apache.http.client.HttpClient) client).execute(host, request);
			}
		} else {
			try {

				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");

				Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class);

				if (execute != null) {
					execute.setAccessible(true);
					res = (org.apache.http.HttpResponse) execute.invoke(client, host, request);

				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static Object apache_HttpClient_execute(Object client, org.apache.http.HttpHost host,
			org.apache.http.HttpRequest request, org.apache.http.client.ResponseHandler respHandler)
			throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(host, request, respHandler);
			} else {
				try {
					Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class,
							ResponseHandler.class);
					if (execute != null) {
						execute.setAccessible(true);
						return execute.invoke(client, host, request, respHandler);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		Object res = null;
		// Decides both whether monitoring happens and whether the cast in the report step applies;
		// when false, even an HttpClient is called through the reflective lookup in the else
		// branch.
		boolean isHttpUriRequest = (request instanceof org.apache.http.client.methods.HttpUriRequest);

		// only an HttpUriRequest executed by an HttpClient is monitored
		if (isHttpUriRequest && (client instanceof org.apache.http.client.HttpClient)) {
			long requestTime = 0L;
			try {
				begin_apache_HttpClient_execute(request, message);
				requestTime = System.currentTimeMillis();
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
			// call the real original method
			res = ((org.apache.http.client.HttpClient) client).execute(host, request, respHandler);

			try {
				// report the meta-data of the response
				if (isHttpUriRequest) {
					// Unlike the HttpUriRequest handler overloads, no message with request data is
					// sent before the call, so nothing of this call's request is reported when the
					// handler returns a non-HttpResponse.
					if (res instanceof org.apache.http.HttpResponse) {
						long responseStart = System.currentTimeMillis();
						apache_HttpClient_execute_end(host, (HttpUriRequest) request, message, requestTime, responseStart,
								(org.apache.http.HttpResponse) res);
						sendToService(message,
								"apache_HttpClient_execute(HttpClient client,HttpHost host,HttpRequest request,ResponseHandler handler)");
					}
				}
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		} else {
			try {

				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");

				Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class,
						ResponseHandler.class);

				if (execute != null) {
					execute.setAccessible(true);
					res = execute.invoke(client, host, request, respHandler);

				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static Object apache_HttpClient_execute(Object client, org.apache.http.HttpHost host,
			org.apache.http.HttpRequest request, org.apache.http.client.ResponseHandler respHandler,
			org.apache.http.protocol.HttpContext context) throws java.io.IOException {

		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(host, request, respHandler, context);
			} else {

				try {

					Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class,
							ResponseHandler.class, HttpContext.class);
					if (execute != null) {
						execute.setAccessible(true);
						return execute.invoke(client, host, request, respHandler, context);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		Object res = null;

		// begin_apache_HttpClient_execute runs for any request type here, but the message is sent
		// only when the request is an HttpUriRequest and the handler returned an HttpResponse.
		if (client instanceof org.apache.http.client.HttpClient) {
			long requestTime = 0L;
			try {
				begin_apache_HttpClient_execute(request, message);
				requestTime = System.currentTimeMillis();
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}

			// call the real original method
			res = ((org.apache.http.client.HttpClient) client).execute(host, request, respHandler, context);

			try {
				long responseStart;

				// report the meta-data of the response
				if ((res instanceof org.apache.http.HttpResponse) && (request instanceof org.apache.http.client.methods.HttpUriRequest)) {
					responseStart = System.currentTimeMillis();

					apache_HttpClient_execute_end(host, (org.apache.http.client.methods.HttpUriRequest) request, message, requestTime,
							responseStart, (org.apache.http.HttpResponse) res);
					sendToService(message,
							"apache_HttpClient_execute(HttpClient client,HttpHost host,HttpRequest request,ResponseHandler handler,HttpContext context)");
				}
			} catch (Exception e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		} else {
			try {

				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");

				Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class,
						ResponseHandler.class, HttpContext.class);
				if (execute != null) {
					execute.setAccessible(true);
					res = execute.invoke(client, host, request, respHandler, context);

				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	@HPHookReplacerMethod
	public static org.apache.http.HttpResponse apache_HttpClient_execute(Object client, org.apache.http.HttpHost host,
			org.apache.http.HttpRequest request, org.apache.http.protocol.HttpContext ctx)
			throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			if (client instanceof org.apache.http.client.HttpClient) {
				return ((org.apache.http.client.HttpClient) client).execute(host, request, ctx);
			} else {
				try {
					Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class,
							HttpContext.class);
					if (execute != null) {
						execute.setAccessible(true);
						return (org.apache.http.HttpResponse) execute.invoke(client, host, request, ctx);
					}
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		final IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		org.apache.http.HttpResponse res = null;
		if (client instanceof org.apache.http.client.HttpClient) {
			// the url of the request might be relative to the host
			if (request instanceof org.apache.http.client.methods.HttpUriRequest) {

				long requestTime = 0L;
				long responseStart;
				try {
					// Logs the full call stack of the current thread before each monitored
					// request.
					RLog.logTag('i', TAG, "trace :%s", Arrays.asList(Thread.currentThread().getStackTrace()));
					begin_apache_HttpClient_execute(request, message);
					requestTime = System.currentTimeMillis();
				} catch (Exception e) {
					RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				}

				// call the real original method
				res = ((org.apache.http.client.HttpClient) client).execute(host, request, ctx);

				try {
					responseStart = System.currentTimeMillis();

					// getMsgId is cast to int to fill the ID parameter of the seven-argument
					// apache_HttpClient_execute_end.
					apache_HttpClient_execute_end(host, (HttpUriRequest) request, message, res, (int) message.getMsgId(), requestTime,
							responseStart);
					sendToService(message,
							" apache_HttpClient_execute(HttpClient client,HttpHost host,HttpRequest request,HttpContext context)");
				} catch (Exception e) {
					RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				}
			} else {
				// call the real original method
				res = ((org.apache.http.client.HttpClient) client).execute(host, request, ctx);
			}
		} else {
			try {
				RLog.logTag('i', TAG + ".apache execute", "calling original method, object is not instanceof HttpClient ");
				Method execute = getMethodToExecute(client.getClass(), org.apache.http.HttpHost.class, org.apache.http.HttpRequest.class,
						HttpContext.class);
				if (execute != null) {
					execute.setAccessible(true);
					res = (org.apache.http.HttpResponse) execute.invoke(client, host, request, ctx);

				} else {
					RLog.logTag('e', TAG + "apache.getMethod", " got method == null ");
				}
			} catch (InvocationTargetException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
				rethrowCause(e);
			} catch (IllegalAccessException e) {
				RLog.logTagWithException('e', TAG + ".fail.here", e, "General Error");
			}
		}
		return res;
	}

	// The client's own I/O or runtime failure reaches the caller as if execute was called directly.
	private static void rethrowCause(InvocationTargetException e) throws IOException {
		// A cause that is neither IOException nor RuntimeException, such as an Error or another
		// checked exception, isn't rethrown, and this method returns normally.
		Throwable cause = e.getCause();
		if (cause instanceof IOException) {
			throw (IOException) cause;
		}
		if (cause instanceof RuntimeException) {
			throw (RuntimeException) cause;
		}
	}

	// Utility method to find the execute method in given class or its super
	// classes.
	private static Method getMethodToExecute(Class client, Class<?>... parameterTypes) {
		// Searches the class and then each superclass, stopping before Object, for a method named
		// execute declared with exactly these parameter types; getDeclaredMethod also finds
		// private and protected methods but doesn't look at interfaces. For Foo extends Bar where
		// only Bar declares execute(HttpUriRequest), the lookup on Foo fails and Bar's method is
		// returned; null comes back when nothing matches.
		Method execute = null;
		while (client != null && client != Object.class) {
			try {
				execute = client.getDeclaredMethod("execute", parameterTypes);
				break;
			} catch (NoSuchMethodException e) {
				client = client.getSuperclass();
			}
		}
		return execute;
	}

	@SuppressWarnings("unused")
	private static String argumentTypesToString(Class<?>[] argTypes) {
		// Renders parameter types like a signature: [String.class, null] gives "(java.lang.String,
		// null)", and a null or empty array gives "()".
		StringBuilder buf = new StringBuilder();
		buf.append("(");
		if (argTypes != null) {
			for (int i = 0; i < argTypes.length; i++) {
				if (i > 0) {
					buf.append(", ");
				}
				Class<?> c = argTypes[i];
				buf.append((c == null) ? "null" : c.getName());
			}
		}
		buf.append(")");
		return buf.toString();
	}

	@HPHookReturningVoid
	public static void on_HttpEntity_new(org.apache.http.HttpEntity entity, Object o) throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return;
		}

		// Records the body handed to an entity constructor as post data, keyed by the entity's
		// hash code, the ID begin_apache_HttpClient_execute gives an HttpPost carrying this
		// entity. Any type other than String or Iterable leaves post data unset, but the message
		// is still sent with method POST.
		try {
			String postData = null;
			int messageId = entity.hashCode();
			RLog.logTag('i', TAG + ".Apache.PostData.apache.execute", "Apache HttpEntity created. %s", messageId);
			IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
			message.setMsgId(messageId);

			// get the PostData
			if (o instanceof String) {
				postData = (String) o;
			} else if (o instanceof Iterable) {
				// Each element's toString is followed by "&", so ["a=1", "b=2"] gives "a=1&b=2&";
				// a null element throws and the outer catch drops the whole message.
				Iterable<?> iterable = (Iterable<?>) o;
				StringBuilder builder = new StringBuilder();
				for (Iterator<?> iter = iterable.iterator(); iter.hasNext();) {
					builder.append(iter.next().toString());
					builder.append("&");
				}
				postData = builder.toString();
			}

			if (postData != null) {
				RLog.logTag('i', TAG + ".Apache.PostData", "Post data was found %s", postData);
				message.setPostData(postData);
			}

			message.setClientMethod("POST");
			sendToService(message, "on_HttpEntity_new(HttpEntity httpEntity,String string)");

		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".Apache.PostData", e, "Error in trying get post data: %s the ST is: %s", e.getMessage());
		}
	}

	@HPHookReturningVoid
	public static void on_HttpEntity_setContent(org.apache.http.entity.BasicHttpEntity entity, Object o)
			throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return;
		}
		// Only InputStream content is decorated; any other argument leaves the entity untouched.
		if (!(o instanceof InputStream)) {
			return;
		}

		RLog.logTag('i', TAG + ".Apache.PostData", " instrumenting set content for HttpEntity");
		AlertOnFinishInputStream ais = null;

		try {
			// Decorate the content with AlertOnFinishInputStream so the end of the
			// stream is reported.
			final InputStream is = (InputStream) o;
			// The entity's hash code is the stream ID;
			// apache_HttpClient_execute_set_response_params records the same entity.hashCode() as
			// the response ID, which links the end of this stream to the response's message.
			int id = entity.hashCode();
			ais = new com.hp.rum.mobile.hooks.AlertOnFinishInputStream(is, id);
			RLog.logTag('w', TAG + ".Apache.PostData", "InputStream - decorated with alert, Response ID=%s", id);
		} catch (Exception e) {

			RLog.logTagWithException('e', TAG + ".Apache.PostData", e, "Exception on decorating response's Input Stream");
		}

		// The decorated stream replaces the content just set on the entity.
		entity.setContent(ais);
	}

	@HPHookReturningVoid
	public static void after_HttpEntity_new_InputStream(HttpEntity entity, InputStream stream) throws IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return;
		}
		// Keyed by the entity's hash code like the other entity hooks.
		int messageId = entity.hashCode();

		RLog.logTag('i', TAG + ".Apache.PostData", "Apache HttpEntity  InputString MID= %d the inStream is of type: %s", messageId,
				stream.getClass().getCanonicalName());

		if (!stream.markSupported()) {
			return;
		}
		// A read limit of Integer.MAX_VALUE keeps the mark valid however much is read, so the
		// reset below can rewind over the whole body.
		stream.mark(Integer.MAX_VALUE);
		// Bytes are decoded with the platform default charset and each line, whatever its
		// terminator, is stored with one "\n", so "a=1\r\nb=2" becomes "a=1\nb=2\n". The reader is
		// left open, since closing it would close the entity's stream.
		InputStreamReader inputStreamReader = new InputStreamReader(stream);
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuilder post = new StringBuilder();
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			post.append(line);
			post.append("\n");
		}
		RLog.logTag('i', TAG + ".Apache.PostData", "post data = %s", post.toString());

		IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		message.setMsgId(messageId);
		message.setPostData(post.toString());
		message.setClientMethod("POST");
		// Rewinds the stream to the mark set before it was read in full, so the entity can still
		// be sent. A stream without mark support is not read at all.
		stream.reset();
		// Sent only after the rewind; if reading or reset throws, the IOException reaches the
		// caller and no message is sent.
		sendToService(message, "after_HttpEntity_new");
	}

	/*
	 * Hook replacing HttpEntity.getContent(), returns the content decorated with
	 * AlertOnFinishInputStream
	 */
	@HPHookReplacerMethod
	public static java.io.InputStream on_HttpEntity_getContent(final org.apache.http.HttpEntity httpEntity)
			throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return httpEntity.getContent();
		}
		// Delegates to HttpEntityInputStream_Get_Content, which wraps the content so its end is
		// reported under the entity's hash code.
		return HttpEntityInputStream_Get_Content(httpEntity, TAG + ".Apache.getContent", "in get content HttpEntity");
	}

	/*
	 * Hook replacing StringEntity.getContent(), returns the content decorated with
	 * AlertOnFinishInputStream
	 */
	@HPHookReplacerMethod
	public static java.io.InputStream on_StringEntity_getContent(final org.apache.http.entity.StringEntity stringEntity)
			throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return stringEntity.getContent();
		}
		// Same path as on_HttpEntity_getContent, for StringEntity's own getContent.
		return HttpEntityInputStream_Get_Content(stringEntity, TAG + ".Apache.getContent", "in get content StringEntity");
	}

	/*
	 * Hook to replace EntityUtils.toString(HttpEntity, String). Get the HttpEntity
	 * as String.
	 */
	@HPHookReplacerMethod
	public static String on_EntityUtils_toString(HttpEntity httpEntity, String defaultCharset)
			throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return EntityUtils.toString(httpEntity, defaultCharset);
		}
		// Routes to the shared helper with the charset the caller passed.
		return on_toString_EntityUtils(httpEntity, defaultCharset);
	}

	/*
	 * Hook to replace EntityUtils.toString(HttpEntity). Get the HttpEntity as
	 * String.
	 */
	@HPHookReplacerMethod
	public static String on_EntityUtils_toString(HttpEntity httpEntity) throws java.io.IOException {
		if (Build.VERSION.SDK_INT < 9) {
			return EntityUtils.toString(httpEntity);
		}
		// A null charset tells the helper to call the one-argument EntityUtils.toString.
		return on_toString_EntityUtils(httpEntity, null);
	}

	/*
	 * A more general form that allows getting an HttpEntity toString with or without
	 * specifying the defaultCharSet. If defaultCharSet is null,
	 * EntityUtils.toString(HttpEntity) is called, otherwise
	 * EntityUtils.toString(HttpEntity, String). The result is reported as post
	 * data.
	 */
	private static String on_toString_EntityUtils(HttpEntity httpEntity, String defaultCharset)
			throws java.io.IOException {

		String postContent;
		// Keeps the overload the app called: null selects the one without a charset.
		if (defaultCharset == null) {
			postContent = EntityUtils.toString(httpEntity);
		} else {
			postContent = EntityUtils.toString(httpEntity, defaultCharset);
		}

		// The entity's text is reported as post data with method POST under the entity's hash code
		// and then returned unchanged; EntityUtils.toString reads the content itself, which is why
		// the text is captured here instead of through a stream.
		IRMNetworkMsg message = RUMMonitorServiceAPI.newNetworkMessage();
		message.setMsgId(httpEntity.hashCode());
		message.setPostData(postContent);
		message.setClientMethod("POST");
		sendToService(message,
				"on_toString_EntityUtils(StringEntity stringEntity"
						+ ((defaultCharset == null) ? ")" : ", String defaultCharset)"));

		return postContent;
	}

	/**
	 * Gets the entity's content, logs its types with the current stack and returns it wrapped in
	 * AlertOnFinishInputStream keyed by the entity's hash code; when wrapping throws, the stack
	 * trace is logged and the unwrapped stream is returned.
	 */
	private static java.io.InputStream HttpEntityInputStream_Get_Content(final org.apache.http.HttpEntity httpEntity,
			String logTag, String log) throws java.io.IOException {
		java.io.InputStream is = httpEntity.getContent();
		RLog.logTag('i', logTag, "%s the entity is of type: %s  the is is of type: %s trace : %s", log,
				httpEntity.getClass().getCanonicalName(), is.getClass().getCanonicalName(),
				Arrays.asList(Thread.currentThread().getStackTrace()));
		try {

			// Decorate the content with AlertOnFinishInputStream so the end of the
			// stream is reported.
			final InputStream original = is;
			int id = httpEntity.hashCode();
			AlertOnFinishInputStream ais = new com.hp.rum.mobile.hooks.AlertOnFinishInputStream(original, id);
			is = ais;
			RLog.logTag('w', logTag, "InputStream - decorated with alert, Response ID=%s", id);

		} catch (Exception e) {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			RLog.logTag('e', logTag, "Exception on decorating response's Input Stream: %s stackTrace: %s", e.getMessage(), baos.toString());
		}
		return is;
	}

	// called when we already have the response, to set the request / response
	// meta-data on the message
	private static void apache_HttpClient_execute_end(org.apache.http.HttpHost host,
			org.apache.http.client.methods.HttpUriRequest request, IRMNetworkMsg message, long requestTime,
			long responseStart, org.apache.http.HttpResponse res) {

		// Takes the response last and reads the ID from the message; sets the times, rebuilds the
		// URL from host and request, then sets code, headers, response ID and size, each step
		// logging its own failures.
		try {
			apache_HttpClient_execute_set_request_response_time(message, requestTime, responseStart);
			apache_HttpClient_execute_set_host(host, request, message);
			apache_HttpClient_execute_set_response_params(message, res, message.getMsgId());

		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".Apache", e, "Failed to analyze Http request / response and notify service");
		}
	}

	// called when we already have the response, to set the meta-data
	private static void apache_HttpClient_execute_end(org.apache.http.HttpHost host,
			org.apache.http.client.methods.HttpUriRequest request, IRMNetworkMsg message, org.apache.http.HttpResponse res,
			int messageId, long requestTime, long responseStart) {

		// Same steps as the six-argument overload, with the arguments in another order.
		try {
			apache_HttpClient_execute_set_request_response_time(message, requestTime, responseStart);
			apache_HttpClient_execute_set_host(host, request, message);
			apache_HttpClient_execute_set_response_params(message, res, message.getMsgId());

		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".Apache", e, "Failed to analyze Http request / response and notify service");
		}

	}

	// called when the response and the request are analyzed, to set some
	// meta-data (the actual content is set elsewhere)
	private static void apache_HttpClient_execute_set_response_params(IRMNetworkMsg message,
			org.apache.http.HttpResponse res, long messageId) {

		RLog.logTag('i', TAG + ".Apache", "IN HTTP RESPONSE - set response params");
		try {
			// Any code other than 200 marks the message ready for sending, so 404 or 500 do, but
			// so do 201 or 204; a 200 keeps the flag as it was unless the entity is missing.
			int responseCode = res.getStatusLine().getStatusCode();
			message.setResponseCode(responseCode);
			if (responseCode != 200) {
				message.setReadyForSending(true);
			}
			// handling headers:
			Header[] responseHeaders = res.getAllHeaders();
			if (responseHeaders != null && responseHeaders.length > 0) {
				String headerString = getHeaderStrings(responseHeaders);
				RLog.logTag('i', TAG + ".Apache", "Extracted response headers");
				message.setResponseHeaders(headerString);
			}
			// handling response ID and msg Id:
			HttpEntity entity = res.getEntity();
			if (entity != null) {

				// -1 means no ID was assigned before, which begin_apache_HttpClient_execute
				// returns for a null request; the entity's hash code then becomes the message ID.
				if (messageId == -1) {
					messageId = entity.hashCode();
					message.setMsgId(messageId);
					RLog.logTag('w', TAG + ".Apache", "Message ID set to %d in response, no msg Id was set before", messageId);
				}
				// The response ID is the entity's hash code, the same ID the entity hooks give
				// AlertOnFinishInputStream when wrapping the body stream.
				int responseId = entity.hashCode();
				RLog.logTag('i', TAG + ".Apache", "set responseId: %s", responseId);
				message.setResponseId(responseId);

				RLog.logTag('w', TAG + ".Apache", "Matching created - Message ID: %d to Response ID: %d", messageId, responseId);
				long contentLength = entity.getContentLength();
				// getContentLength returns a negative value when unknown; both that and 0 leave
				// the size unset.
				if (contentLength > 0) {
					message.setResponseSize(contentLength);
				}
			} else {
				RLog.logTag('i', TAG + ".Apache", "get entity null for res with ID: %s", messageId);
				// A response without an entity is marked ready, and a message still without an ID
				// is keyed by the response's hash code.
				message.setReadyForSending(true);
				if (message.getMsgId() == -1)
					message.setMsgId(res.hashCode());
			}
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".fail.here1", e, "General Error");
		}
		return;
	}

	private static void apache_HttpClient_execute_set_host(org.apache.http.HttpHost host,
			org.apache.http.client.methods.HttpUriRequest request, IRMNetworkMsg message) {

		RLog.logTag('i', TAG + ".Apache", "Im in  apache_HttpClient_execute_set_host");
		try {
			// A null host leaves URL and method unset here, since a relative request URI couldn't
			// be completed.
			if (host == null) {
				RLog.logTag('w', TAG + ".Apache", "HttpHost not found! URL is unknown, cannot send a fake http!");
			} else {
				if (request != null) {
					String url = request.getRequestLine().getUri();
					URL newUrl;
					if (URLUtil.isValidUrl(url)) {
						newUrl = new URL(url);
					} else {
						String hostName = host.getHostName();
						int port = host.getPort();
						if (port != -1) {
							newUrl = new URL(host.getSchemeName(), hostName, port, url);
						} else {
							newUrl = new URL(host.getSchemeName(), hostName, url);
						}
					}
					// Method and URL are set only when both host and request are present.
					message.setClientMethod(request.getMethod());
					message.setDocumentLocationHref(newUrl.toString());
					RLog.logTag('i', TAG + ".Apache", "URL set to %s", newUrl);
				}
			}
		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".fail.here2", e, "General Error");
		}
	}

	private static void apache_HttpClient_execute_set_location_and_method(IRMNetworkMsg message,
			org.apache.http.client.methods.HttpUriRequest uriReq) {
		RLog.logTag('i', TAG + ".Apache", "Im in apache_HttpClient_execute_set_location_and_method");
		try {

			// The URL is the request URI as is; a relative URI stays relative here, unlike in
			// apache_HttpClient_execute_set_host.
			message.setDocumentLocationHref(uriReq.getURI().toString());
			RLog.logTag('i', TAG + ".Apache", " the uri is %s", uriReq.getURI().toString());
			message.setClientMethod(uriReq.getMethod());

			// For requests whose URI starts with one fixed prefix, logs the thread and the full
			// call stack at debug level.
			if (uriReq.getURI().toString().startsWith("https://www.customer.example/h/mobileapis/androidfeatures?")) {
				RLog.log('d', "customer/androidfeatures... is called on thread %s from: %s", Thread.currentThread().hashCode(),
						SystemHelpers.getStackTraceString());
			}

		} catch (Exception e) {
			RLog.logTagWithException('e', TAG + ".fail.here3", e, "General Error");
		}
	}

	private static void apache_HttpClient_execute_set_request_response_time(IRMNetworkMsg message, long requestTime,
			long responseStart) {

		RLog.logTag('i', TAG + ".Apache", "Im in apache_HttpClient_execute_set_request_response_time");

		// Both values come from the calling hook: requestTime is taken after
		// begin_apache_HttpClient_execute and stays 0 when that step failed, responseStart right
		// after the real execute returned.
		message.setRequestTime(requestTime);
		message.setResponseStart(responseStart);
	}

	// returns the new messageId
	private static int begin_apache_HttpClient_execute(org.apache.http.HttpRequest request, IRMNetworkMsg message) {

		// Returned unchanged for a null request, and then this method sets no ID on the message.
		int messageId = -1;
		try {
			if (request == null) {
				RLog.logTag('w', TAG + ".Apache", "HttpRequest not found!");

			} else {

				messageId = request.hashCode();

				// Before the new message takes this ID, a separate message flagged ready for
				// sending is pushed through updateNetworkMsg under the request's hash code, ahead
				// of any data collected for this call.
				IRMNetworkMsg closing = RUMMonitorServiceAPI.newNetworkMessage();
				closing.setMsgId(messageId);
				closing.setReadyForSending(true);
				RUMMonitorServiceAPI.updateNetworkMsg(messageId, closing);
				// registering the message ID:
				message.setMsgId(messageId);
				if (SystemHelpers.isDebug())
					apache_HttpClient_addDebugHeader(request);
				// Request headers are read only from HttpRequestBase instances, and include the
				// debug header just added.
				if (request instanceof org.apache.http.client.methods.HttpRequestBase) {
					org.apache.http.client.methods.HttpRequestBase reGet = (org.apache.http.client.methods.HttpRequestBase) request;
					Header[] headers = reGet.getAllHeaders();

					if ((headers != null) && (headers.length > 0)) {
						RLog.logTag('i', TAG + ".Apache", "Im in set response headers ");

						String headerString = getHeaderStrings(headers);
						RLog.logTag('i', TAG + ".Apache", "Extracted request headers");
						message.setRequestHeaders(headerString);
					}
				}

				// For a POST with a body the ID moves to the entity's hash code, so it matches the
				// post data the entity hooks send under that key; the ready message above still
				// used the request's hash code.
				if (request instanceof org.apache.http.client.methods.HttpPost) {
					org.apache.http.client.methods.HttpPost post = (org.apache.http.client.methods.HttpPost) request;
					HttpEntity entity = post.getEntity();
					if (entity != null) {
						messageId = entity.hashCode();
						message.setMsgId(messageId);
						RLog.logTag('i', TAG + ".Apache", "Message ID extracted: %s", messageId);

					}
				}
			}

		} catch (Exception e) {
			// On failure the stack trace is written into a string for the log, and whatever ID was
			// reached so far is returned.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			e.printStackTrace(ps);
			RLog.logTag('e', TAG + ".Apache", "Error in trying to extract HttpRequest: %s stackTrace: %s", e.getMessage(),
					baos.toString());

		}
		return messageId;
	}

	/*
	 * Get header string representation from map of headerName and list of values,
	 * in the format of: "%s: %s" per value, and '\n' separating every entry.
	 */
	public static String getHeaderStrings(Map<String, List<String>> mapHeaders) {
		// For {"Accept": ["a", "b"]} the result is "Accept: a\nAccept: b\n"; an empty map gives
		// "", and a null key prints as "null".
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, List<String>> header : mapHeaders.entrySet()) {
			for (String value : header.getValue()) {
				builder.append(String.format("%s: %s\n", header.getKey(), value));
			}
		}
		return builder.toString();
	}

	/*
	 * get string array of headers and return a formatted string that represents
	 * this array
	 */
	public static String getHeaderStrings(Header[] arrHeaders) {
		// create a string from the array of headers, formatted "headerName: Value"
		// separated with '\n'
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < arrHeaders.length; i++) {
			Header header = arrHeaders[i];
			builder.append(String.format("%s: %s\n", header.getName(), header.getValue()));
		}
		return builder.toString();
	}

	/**
	 * Exit point for the hooks' messages: the message's own ID is the key passed to
	 * updateNetworkMsg, so the ID must be set before calling; begin_apache_HttpClient_execute's
	 * ready message goes to the service directly instead.
	 */
	public static void sendToService(IRMNetworkMsg networkMsg, String where) {
		RLog.logTag('d', TAG, "Sending message to service: %s the massage id is %s or %s from %s", networkMsg.asString(),
				networkMsg.getMsgId(), networkMsg.getResponseId(), where);
		// send the message:
		RUMMonitorServiceAPI.updateNetworkMsg(networkMsg.getMsgId(), networkMsg);
	}

	/**
	 * setHeader replaces any earlier header of the same name, so a request executed twice carries
	 * one debug value, the latest.
	 */
	private static void apache_HttpClient_addDebugHeader(org.apache.http.HttpRequest request) {
		if (request != null) {
			try {
				request.setHeader(DEBUG_HEADER, generateUUID());
				RLog.logTag('d', TAG + ".Apache", "Added debug header %s  to request.", DEBUG_HEADER);
			} catch (Exception e) {
				RLog.logTag('w', TAG + ".Apache", "Failed to add debug header %s to request.", DEBUG_HEADER);
			}
		}
	}

	/**
	 * A random UUID with its four hyphens removed, leaving 32 hexadecimal characters.
	 */
	private static String generateUUID() {
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

}
