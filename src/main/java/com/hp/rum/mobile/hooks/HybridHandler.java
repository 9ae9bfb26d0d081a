/*
 * Handles hybrid-app web view events through one shared instance. Most WebView hooks have empty
 * bodies. consumeURL intercepts URLs that start with "rumservice:", splits them on colons into
 * positional fields, and passes the decoded and parsed values to
 * RUMMonitorServiceJSInterface.updateNetworkMessageStatic. onJSError turns a console message into
 * a crash message of type "JS", and newWebViewHandler supplies a RumWebViewHandler for each web
 * view.
 */
package com.hp.rum.mobile.hooks;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.rum.mobile.crashanalysis.CrashReportSender;
import com.hp.rum.mobile.rmactions.RMErrorMsg;
import com.hp.rum.mobile.rmservice.HybridAppHandler;
import com.hp.rum.mobile.rmservice.InfraFactory;
import com.hp.rum.mobile.rmservice.RMSettings;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.hp.rum.mobile.rmservice.RUMMonitorServiceJSInterface;
import com.hp.rum.mobile.utils.RLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class HybridHandler implements HybridAppHandler {

    private HybridHandler() {}
    private static HybridHandler _instance;

    /**
     * Creates the instance lazily on the first call; every later call returns that same object.
     */
    public static HybridHandler instance() {
        if (_instance == null) {
            _instance = new HybridHandler();
        }
        return _instance;
    }

    /**
     * The hooks from here through onBeforeGoBack do nothing, so those WebView events are ignored
     * by this handler.
     */
    @Override
    public void WebView_loadUrl(WebView webview, String url) {

    }

    @Override
    public void WebView_loadDataWithBaseURL(WebView webView, String baseUrl, String data) {

    }

    @Override
    public void WebView_postUrl(WebView webview, String url, byte[] postData) {

    }

    @Override
    public void shouldOverrideUrlLoadingEndHook(WebView webView, String url) {

    }

    @Override
    public void onJsPromptStartHook(WebView webView, String url, String message) {

    }

    @Override
    public void onJsPromptEndHook(WebView webView, String url, String message) {

    }

    @Override
    public void onBeforeGoBack(WebView webView) {

    }

    /**
     * Fields are read purely by position, indexes 2 through 19, so a value containing a colon must
     * arrive percent-encoded or every later field shifts. A URL with fewer than 20 colon-separated
     * parts throws ArrayIndexOutOfBoundsException, which consumeURL catches and logs.
     */
    private static void handleNetworkRumUrl(String url) throws UnsupportedEncodingException {
        // The limit of -1 keeps trailing empty strings, so "rumservice:a:b::" yields five parts
        // with two empty ones at the end rather than three parts, which keeps blank trailing
        // fields at their indexes.
        final String paramVals[] = url.split(":", -1);
        RLog.logTag('i', TAG, "WebViewClient_shouldOverrideUrlLoading. paramNamesAndVals: %s", paramVals.length);

        final long msgId = parseLong(paramVals[2]);
        final String pageTitle = URLDecoder.decode(paramVals[3]);
        // Updates built from these URLs are never marked ready for sending.
        final boolean readyForSending = false;
        final int requestSize = parseInt(paramVals[4]);
        final String clientMethod = paramVals[5];
        final int clientPort = parseInt(paramVals[6]);
        final String headerHpTvColor = URLDecoder.decode(paramVals[7]);
        final String headerHpCamColor = URLDecoder.decode(paramVals[8]);
        final String documentLocationHref = URLDecoder.decode(paramVals[9]);
        final int responseSize = parseInt(paramVals[10]);
        final String userName = paramVals[11];
        final int responseCode =  parseInt(paramVals[12]);
        final String referrer = URLDecoder.decode(paramVals[13]);
        final long requestTime = parseLong(paramVals[14]);
        final long responseStart = parseLong(paramVals[15]);
        final long responseEnd = parseLong(paramVals[16]);
        // The last three fields are decoded explicitly as UTF-8; the earlier decoded fields use
        // the single-argument decode.
        final String postData = URLDecoder.decode(paramVals[17],"UTF-8");
        final String reqHeaders = URLDecoder.decode(paramVals[18],"UTF-8");
        final String responseHeaders = URLDecoder.decode(paramVals[19],"UTF-8");

        RUMMonitorServiceJSInterface.updateNetworkMessageStatic(msgId, pageTitle, readyForSending,
                requestSize, clientMethod, clientPort,
                headerHpTvColor, headerHpCamColor,
                documentLocationHref,
                responseSize, userName, responseCode,
                referrer, requestTime, responseStart,
                responseEnd, postData, reqHeaders, responseHeaders);
    }

    /**
     * Null or empty text gives 0, so a blank field such as "rumservice:x::" yields 0 at index 2.
     * Other non-numeric text throws NumberFormatException, which reaches the catch in consumeURL.
     */
    public static int parseInt(String str) {
        return (str == null || str.length() == 0) ? 0 : Integer.parseInt(str);
    }

    public static long parseLong(String str) {
        return (str == null || str.length() == 0) ? 0 : Long.parseLong(str);
    }

    @Override
    public void onJSError(ConsoleMessage cmsg) {
        RMErrorMsg msg;
        try {
            // If no error message can be generated, the failure is logged and the JS error is
            // dropped without sending anything.
            msg = InfraFactory.getCrashReportSender(null).generateErrorMessage();
        } catch (CrashReportSender.CrashMessageGenerationException e) {
            RLog.logErrorWithException("Failed to create a crash message to handle JS error", e);
            return;
        }
        msg.setExceptionMessage(cmsg.message());
        msg.setErrorType("JS");
        // The page and line are attached as custom properties, the line converted to a string.
        msg.setCustomProperty("page", cmsg.sourceId());
        msg.setCustomProperty("line", String.valueOf(cmsg.lineNumber()));
        RUMMonitorServiceAPI.sendCrashMessage(msg);
    }

    @Override
    public WebViewHandler newWebViewHandler() {
        return new RumWebViewHandler();
    }

    /**
     * Returning null tells the caller the URL was consumed; any other URL comes back unchanged. A
     * rumservice URL is consumed even when parsing it fails.
     */
    @Override
    public String consumeURL(WebViewClient webViewClient, WebView webView, String url) {
        if (url.startsWith("rumservice:")){
            try {
                handleNetworkRumUrl(url);
            } catch (Throwable thr) {
                RLog.logErrorWithException("WebViewClient_shouldOverrideUrlLoading", thr);
            }

            return null;
        }

        return url;
    }

    private static final String TAG = RMSettings.LOG_TAG_PREFIX + ".WebViewHooks";
}
