package com.renletix.tools;

import android.content.Context;

import com.renletix.common.log.ConnectionLog;
import com.renletix.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP for the form client: a request is built with newRequest(url, context), its setters, and
 * sent with get(), post(body) or postAsync(body). It never throws: a failed request gives a
 * Response whose isSuccess() is false and whose getmException() holds the cause.
 * The URLs come from the callers (Session.appurl, from the app_url string resource or the
 * debug "appurl" deep-link query; the portal and log URLs of the login helpers and log service).
 */
public class HttpConnector
{
	/**
	 * Progress callbacks; each does nothing unless overridden. They run on the request's thread.
	 */
	public static abstract class RequestProgressListener
	{
		public void uploadProgress(long currentProgress, long totalSize, Object state)
		{
		}

		public void downloadProgress(long bytesDownloaded, long contentLength, Object state)
		{
		}

		public void requestFinished(Response response)
		{
		}
	}

	public static class Response
	{
		private int mResponseCode = -1;
		private byte[] mResponseBytes = new byte[0];
		private String mErrorMessage = "";
		private Exception mException;
		private boolean mSuccess;
		private boolean mSSL;
		private HashMap<String, String> mSslHeaders;
		private final Map<String, String> mHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

		/**
		 * A response for a request that was not sent: no code, no body.
		 */
		public static Response dummyResponse()
		{
			return dummyResponse(false);
		}

		public static Response dummyResponse(boolean success)
		{
			Response r = new Response();
			r.mSuccess = success;
			return r;
		}

		/**
		 * True when the server answered with a code below 400 (redirects included).
		 */
		public boolean isSuccess()
		{
			return mSuccess;
		}

		public int getResponseCode()
		{
			return mResponseCode;
		}

		public byte[] getResponseBytes()
		{
			return mResponseBytes;
		}

		/**
		 * The body as UTF-8 text ("" when there is none).
		 */
		public String getResponseString()
		{
			try
			{
				return new String(mResponseBytes, "UTF-8");
			}
			catch (Exception e)
			{
				return new String(mResponseBytes);
			}
		}

		public String getErrorMessage()
		{
			return mErrorMessage;
		}

		public Exception getmException()
		{
			return mException;
		}

		/**
		 * Header names match without case; repeated headers are joined with "; ".
		 */
		public String getHeader(String name)
		{
			return mHeaders.get(name);
		}

		public Map<String, String> getHeaders()
		{
			return mHeaders;
		}

		public boolean isSSL()
		{
			return mSSL;
		}

		/**
		 * "subject" and "issuer" of the server certificate, for https requests.
		 */
		public HashMap<String, String> getSslHeaders()
		{
			return mSslHeaders;
		}
	}

	private final String mUrl;
	private final Context mContext;
	private int mTimeout = 30000;
	private boolean mFollowRedirects = true;
	private String mUserAgent;
	private String mContentType;
	private String mCookies;
	private int mMaxRetry = 0;
	private boolean mKeepLogs = true;
	private boolean mPrintResponse = false;
	private boolean mAttachProcessIdToQuery = false;
	private boolean mAttachProcessIdToBody = false;
	private RequestProgressListener mListener;
	private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();

	private HttpConnector(String url, Context context)
	{
		mUrl = url;
		mContext = context;
	}

	public static HttpConnector newRequest(String url, Context context)
	{
		return new HttpConnector(url, context);
	}

	/**
	 * Connect and read timeout in milliseconds.
	 */
	public HttpConnector setTimeout(int timeout)
	{
		mTimeout = timeout;
		return this;
	}

	public HttpConnector setFollowRedirects(boolean follow)
	{
		mFollowRedirects = follow;
		return this;
	}

	public HttpConnector setUserAgent(String userAgent)
	{
		mUserAgent = userAgent;
		return this;
	}

	public HttpConnector setContentType(String contentType)
	{
		mContentType = contentType;
		return this;
	}

	/**
	 * Sent as the Cookie header; null sends none.
	 */
	public HttpConnector setCookies(String cookies)
	{
		mCookies = cookies;
		return this;
	}

	/**
	 * How many times a request that failed without an answer is sent again.
	 */
	public HttpConnector setMaxRetry(int maxRetry)
	{
		mMaxRetry = maxRetry;
		return this;
	}

	/**
	 * When set (the default), a failed request is kept as a connection log for the log service.
	 */
	public HttpConnector setKeepLogs(boolean keepLogs)
	{
		mKeepLogs = keepLogs;
		return this;
	}

	public HttpConnector setPrintResponse(boolean printResponse)
	{
		mPrintResponse = printResponse;
		return this;
	}

	/**
	 * Adds processId={the next connection-log process id} to the URL.
	 */
	public HttpConnector setAttachProcessIdToQuery(boolean attach)
	{
		mAttachProcessIdToQuery = attach;
		return this;
	}

	/**
	 * Adds processId={the next connection-log process id} to a form-encoded body (an XML body
	 * carries it in the URL instead).
	 */
	public HttpConnector setAttachProcessIdToBody(boolean attach)
	{
		mAttachProcessIdToBody = attach;
		return this;
	}

	public HttpConnector setRequestProgressListener(RequestProgressListener listener)
	{
		mListener = listener;
		return this;
	}

	public HttpConnector addHeader(String name, String value)
	{
		mHeaders.put(name, value);
		return this;
	}

	public Response get()
	{
		return execute("GET", null);
	}

	public Response post(byte[] body)
	{
		return execute("POST", body);
	}

	/**
	 * Sends the POST on its own thread; the listener's requestFinished gets the response.
	 */
	public void postAsync(final byte[] body)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				post(body);
			}
		}, "HttpConnector").start();
	}

	private Response execute(String method, byte[] body)
	{
		ConnectionLog log = null;
		if (mContext != null && (mKeepLogs || mAttachProcessIdToQuery || mAttachProcessIdToBody))
		{
			try
			{
				log = ConnectionLog.getNewLog(mContext);
			}
			catch (Exception e)
			{
				Logger.log("HttpConnector: no connection log: " + e);
			}
		}
		String url = mUrl;
		if (log != null)
		{
			String pid = String.valueOf(log.getProcessId());
			boolean formBody = body != null && body.length > 0 && body[0] != '<';
			if (mAttachProcessIdToBody && formBody)
			{
				byte[] extra = ("&processId=" + pid).getBytes();
				byte[] joined = new byte[body.length + extra.length];
				System.arraycopy(body, 0, joined, 0, body.length);
				System.arraycopy(extra, 0, joined, body.length, extra.length);
				body = joined;
			}
			else if (mAttachProcessIdToQuery || mAttachProcessIdToBody)
			{
				url = appendProcessId(url, pid);
			}
			log.setRequestPath(url);
			log.setCookies(mCookies);
			log.setRequestTimestamp(System.currentTimeMillis());
		}

		Response response = null;
		for (int attempt = 0; attempt <= Math.max(0, mMaxRetry); attempt++)
		{
			response = send(method, url, body);
			if (response.mResponseCode != -1)
			{
				break;
			}
		}

		if (log != null)
		{
			log.setResponseTimestamp(System.currentTimeMillis());
			log.setResponseCode(response.mResponseCode);
			if (mKeepLogs && !response.mSuccess)
			{
				log.addException(response.mErrorMessage);
				ConnectionLog.persistLogsDuringUpload(mContext, log);
			}
		}
		if (mPrintResponse)
		{
			Logger.log("HttpConnector " + method + " " + url + " -> " + response.mResponseCode + " " + response.getResponseString());
		}
		if (mListener != null)
		{
			mListener.requestFinished(response);
		}
		return response;
	}

	private static String appendProcessId(String url, String pid)
	{
		if (url.endsWith("processId="))
		{
			return url + pid;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "processId=" + pid;
	}

	private Response send(String method, String url, byte[] body)
	{
		Response r = new Response();
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(mTimeout);
			conn.setReadTimeout(mTimeout);
			conn.setInstanceFollowRedirects(mFollowRedirects);
			conn.setUseCaches(false);
			if (mUserAgent != null)
			{
				conn.setRequestProperty("User-Agent", mUserAgent);
			}
			if (mContentType != null)
			{
				conn.setRequestProperty("Content-Type", mContentType);
			}
			if (mCookies != null)
			{
				conn.setRequestProperty("Cookie", mCookies);
			}
			for (Map.Entry<String, String> h : mHeaders.entrySet())
			{
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
			if (body != null)
			{
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream os = conn.getOutputStream();
				int chunk = 8192;
				for (int off = 0; off < body.length; off += chunk)
				{
					int n = Math.min(chunk, body.length - off);
					os.write(body, off, n);
					if (mListener != null)
					{
						mListener.uploadProgress(off + n, body.length, null);
					}
				}
				os.flush();
				os.close();
			}

			r.mResponseCode = conn.getResponseCode();
			r.mErrorMessage = conn.getResponseMessage() == null ? "" : conn.getResponseMessage();
			for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet())
			{
				if (h.getKey() == null || h.getValue() == null)
				{
					continue;
				}
				StringBuilder v = new StringBuilder();
				for (String s : h.getValue())
				{
					if (v.length() > 0)
					{
						v.append("; ");
					}
					v.append(s);
				}
				String old = r.mHeaders.get(h.getKey());
				r.mHeaders.put(h.getKey(), old == null ? v.toString() : old + "; " + v);
			}
			if (conn instanceof HttpsURLConnection)
			{
				r.mSSL = true;
				try
				{
					Certificate[] certs = ((HttpsURLConnection) conn).getServerCertificates();
					if (certs.length > 0 && certs[0] instanceof X509Certificate)
					{
						X509Certificate c = (X509Certificate) certs[0];
						r.mSslHeaders = new HashMap<String, String>();
						r.mSslHeaders.put("subject", c.getSubjectDN().getName());
						r.mSslHeaders.put("issuer", c.getIssuerDN().getName());
					}
				}
				catch (Exception e)
				{
					Logger.log("HttpConnector: no server certificate: " + e);
				}
			}

			InputStream is = r.mResponseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (is != null)
			{
				r.mResponseBytes = readAll(is, conn.getContentLength());
			}
			r.mSuccess = r.mResponseCode > 0 && r.mResponseCode < 400;
		}
		catch (Exception e)
		{
			r.mException = e;
			r.mErrorMessage = e.toString();
			r.mSuccess = false;
		}
		finally
		{
			if (conn != null)
			{
				conn.disconnect();
			}
		}
		return r;
	}

	private byte[] readAll(InputStream is, long contentLength) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		long total = 0;
		int n;
		try
		{
			while ((n = is.read(buf)) != -1)
			{
				out.write(buf, 0, n);
				total += n;
				if (mListener != null)
				{
					mListener.downloadProgress(total, contentLength > 0 ? contentLength : total, null);
				}
			}
		}
		finally
		{
			is.close();
		}
		return out.toByteArray();
	}
}
