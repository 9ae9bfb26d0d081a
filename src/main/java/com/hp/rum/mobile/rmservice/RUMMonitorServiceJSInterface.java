/*
 * Bridges page scripts in a WebView to the monitoring service: the constructor ties an instance to
 * one WebView, and the methods marked @JavascriptInterface are the ones a script can call once the
 * instance is added to that WebView. Network timing reports from a script arrive at
 * updateNetworkMessage, which copies every argument into a new message from
 * RUMMonitorServiceAPI.newNetworkMessage and forwards it by msgId to
 * RUMMonitorServiceAPI.updateNetworkMsg. updateNetworkMessageStatic does the same for Java
 * callers. notifyLoaded passes a page-ready signal to WebViewHooks, and getJSAsText hands the
 * bundled script text back to the page.
 */
package com.hp.rum.mobile.rmservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.hp.rum.mobile.ScriptStrings;
import com.hp.rum.mobile.hooks.WebViewHooks;
import com.hp.rum.mobile.rmactions.IRMNetworkMsg;
import com.hp.rum.mobile.utils.RLog;

import java.util.Timer;

public class RUMMonitorServiceJSInterface {
	static String mLogTag = RMSettings.LOG_TAG_PREFIX + ".RUMMonitorServiceJSInterface";
	Context mContext;
	private static boolean loaded = false;
	private static Timer timer = new Timer(true);
	private static String savedEvent = null;
	private Bitmap snapshot;
	private WebView mView;
	
	/**
	 * The view must be non-null, because its root view is fetched right away and told to keep a
	 * drawing cache.
	 */
	public RUMMonitorServiceJSInterface(Context mContext, WebView view) {
		this.mContext = mContext;
		mView = view;
		mView.getRootView().setDrawingCacheEnabled(true);
	}

	/**
	 * Java-side counterpart of updateNetworkMessage. It builds a fresh message, keys it by msgId,
	 * and hands it to the service. It also sets clientPort, as the script-facing version does.
	 */
	public static void updateNetworkMessageStatic(long msgId,
											String pageTitle,
                                            boolean readyForSending,
											long requestSize,
											String clientMethod,
											long clientPort,
											String headerHpTvColor,
                                            String headerHpCamColor,
											String documentLocationHref,
                                            long responseSize,
                                            String userName,
											int responseCode,
                                            String referrer,
                                            long requestTime,
                                            long responseStart,
                                            long responseEnd,
											String postData,
                                            String reqHeaders,
                                            String responseHeaders)
	{
		// Nothing here reads a message already stored under msgId. The service gets a complete new
		// message built only from these arguments, so a caller that changes one field must still
		// pass all of them.
		RLog.logTag('d', mLogTag, "In UpdateNetworkMessage, msgId = %s",msgId);
		IRMNetworkMsg msg = RUMMonitorServiceAPI.newNetworkMessage();
		msg.setMsgId(msgId);
		msg.setReadyForSending(readyForSending);
		msg.setClientMethod(clientMethod);
		msg.setClientPort(clientPort);
		msg.setDocumentLocationHref(documentLocationHref);
		msg.setHeaderHpCamColor(headerHpCamColor);
		msg.setHeaderHpTvColor(headerHpTvColor);
		msg.setPostData(postData);
		msg.setReferrer(referrer);
		msg.setRequestSize(requestSize);
		msg.setRequestTime(requestTime);
		msg.setResponseCode(responseCode);
		msg.setResponseStart(responseStart);
		msg.setResponseEnd(responseEnd);
		msg.setResponseSize(responseSize);
		msg.setUserName(userName);
		msg.setPageTitle(pageTitle);
		msg.setRequestHeaders(reqHeaders);
		msg.setResponseHeaders(responseHeaders);

		RLog.logTag('d', mLogTag, "updated msg: %s", msg.asString());
		// The id goes both inside the message and as a separate argument to updateNetworkMsg,
		// which logs it and hands both to the singleton's updateServiceMsg.
		RUMMonitorServiceAPI.updateNetworkMsg(msgId, msg);
	}
	
	/**
	 * Android calls bridge methods on a background thread of the WebView, not the UI thread, so
	 * the work here is limited to building the message and passing it on. Scripts pass the
	 * nineteen arguments by position, in the order declared below.
	 */
	@JavascriptInterface
	public void updateNetworkMessage(long msgId,
                                     String pageTitle,
                                     boolean readyForSending,
                                     long requestSize,
                                     String clientMethod,
                                     long clientPort,
                                     String headerHpTvColor,
                                     String headerHpCamColor,
                                     String documentLocationHref,
                                     long responseSize,
                                     String userName,
                                     int responseCode,
                                     String referrer,
                                     long requestTime,
                                     long responseStart,
                                     long responseEnd,
                                     String postData,
                                     String reqHeaders,
                                     String responseHeaders)
	{
		RLog.logTag('d', mLogTag, "In UpdateNetworkMessage, msgId = %s",msgId);
		IRMNetworkMsg msg = RUMMonitorServiceAPI.newNetworkMessage();
		msg.setMsgId(msgId);
		msg.setReadyForSending(readyForSending);
		msg.setRequestSize(requestSize);
		msg.setClientMethod(clientMethod);
		msg.setClientPort(clientPort);
		msg.setHeaderHpCamColor(headerHpCamColor);
		msg.setHeaderHpTvColor(headerHpTvColor);
		msg.setDocumentLocationHref(documentLocationHref);
		msg.setPostData(postData);
		msg.setReferrer(referrer);
		msg.setRequestTime(requestTime);
		msg.setResponseCode(responseCode);
		msg.setResponseStart(responseStart);
		msg.setResponseEnd(responseEnd);
		msg.setResponseSize(responseSize);
		msg.setUserName(userName);
		msg.setPageTitle(pageTitle);
		msg.setRequestHeaders(reqHeaders);
		msg.setResponseHeaders(responseHeaders);

		RLog.logTag('d', mLogTag, "updated msg: %s", msg.asString());
		RUMMonitorServiceAPI.updateNetworkMsg(msgId, msg);
	}

    /**
     * Notify WebViewHooks that JS has been initialized in a WebView
     *
     * @param hash  identifies the webview
     * @param url   the document that JS has been initialized for
     */
    @JavascriptInterface
    public void notifyLoaded(int hash, String url)
    {
        // Only forwards to WebViewHooks; what is done with the hash and url is handled there.
        WebViewHooks.setJsLoaded(hash, url);
    }

	/**
	 * Returns the feedback script as text.
	 *
	 * @return the feedback script
	 */
	@JavascriptInterface
	public String getJSAsText() {
		// Returns the same constant text, ScriptStrings.feedbackJS, on every call.
		return ScriptStrings.feedbackJS;
	}

}
