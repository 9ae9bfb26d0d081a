/*
 * A WebViewClient that reports page loading to a WebViewClientListener as loader on and off, and
 * sends waze, tel and mailto URLs to that listener rather than loading them. A started URL that
 * contains "forced-off" also raises onJuniperStolenSessionError. Load, HTTP and SSL errors go to
 * onError or onConnectivityError, and delegateOnErrorToWebViewClient filters them by description
 * and by frame. The loader and navigation paths check the listener for null, but the error paths
 * call it directly.
 */
package com.renletix.obnetec.ui.pelritix.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import timber.log.Timber;
public class PelriTixWebClient extends WebViewClient {

    /**
     * Compared case-insensitively with the URL scheme, and for waze also with each label of the
     * host.
     */
    private static final String KEY_TEL = "tel";
    private static final String KEY_MAILTO = "mailto";
    private static final String KEY_WAZE = "waze";

    /**
     * Matched as a substring anywhere in the started URL.
     */
    private static final String FORCED_OFF = "forced-off";
    /**
     * This and the next constant are compared by exact equality with the error description.
     */
    private static final String CONNECTIVITY_ERROR = "net::ERR_INTERNET_DISCONNECTED";
    private static final String CONNECTION_TIMED_OUT_ERROR = "net::ERR_CONNECTION_TIMED_OUT";

    private static final String TAG = "PelriTixWebClient";

    private final WebViewClientListener webViewClientListener;

    public PelriTixWebClient(WebViewClientListener webViewClientListener) {
        this.webViewClientListener = webViewClientListener;
    }

    /**
     * Returns true when the URL is taken over and must not be loaded, false to let normal loading
     * go on. The URL matches when its scheme is the key, or for waze also when a label of its
     * host is the key, and the keys are checked in the order waze, tel, mailto.
     * With a null listener a matching URL is still consumed, so it is neither opened nor loaded.
     */
    private boolean analyzeShouldOverrideUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Example: the host "a.waze.b" splits into a, waze, b, so it matches, but "wazeapp.b" does
        // not, because a label must equal the key as a whole.
        if (KEY_WAZE.equalsIgnoreCase(scheme) || hasHostLabel(uri.getHost(), KEY_WAZE)) {
            if (webViewClientListener != null) {
                webViewClientListener.openWaze(url);
            }
            return true;
        } else if (KEY_TEL.equalsIgnoreCase(scheme)) {
            if (webViewClientListener != null) {
                webViewClientListener.openDialer(url);
            }
            return true;
        } else if (KEY_MAILTO.equalsIgnoreCase(scheme)) {
            if (webViewClientListener != null) {
                webViewClientListener.openMail(url);
            }
            return true;
        }
        return false;
    }

    /**
     * Splits on a literal dot, since the regex escape is needed, and compares without regard to
     * case; URIs without a host, such as tel ones, give null and so false.
     */
    private static boolean hasHostLabel(String host, String label) {
        if (host == null) {
            return false;
        }
        for (String part : host.split("\\.")) {
            if (part.equalsIgnoreCase(label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Timber.tag(TAG).log(20, "Service Guide: webView.onPageFinished(), url = " + url);
        if (webViewClientListener != null) {
            webViewClientListener.showLoader(Boolean.FALSE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Timber.tag(TAG).log(20, "Service Guide: webView.onPageStarted(), url = " + url);
        if (webViewClientListener != null) {
            // The forced-off check runs before the loader is shown, and both calls happen for the
            // same URL.
            if (url.contains(FORCED_OFF)) {
                webViewClientListener.onJuniperStolenSessionError();
            }
            webViewClientListener.showLoader(Boolean.TRUE);
        }
        super.onPageStarted(view, url, favicon);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Timber.tag(TAG).log(20, "Service Guide: webView.onReceivedError()");
        String description;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            description = error.getDescription().toString();
        } else {
            description = "Generic error in WEBVIEW client";
        }
        // A network error's description goes through the same filter as HTTP errors.
        delegateOnErrorToWebViewClient(request, description);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Timber.tag(TAG).log(20, "Service Guide: webView.onReceivedHttpError(), url = " + request.getUrl() + " , code = " + errorResponse.getStatusCode());
        // The HTTP reason phrase is used as the description, so it reaches onError only for a
        // main-frame request or when it equals one of the two constants.
        delegateOnErrorToWebViewClient(request, errorResponse.getReasonPhrase());
    }


    @SuppressLint("ResourceType")
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                   final SslError error) {
        // The base implementation cancels the request, so the page does not load; the listener
        // then gets onError with the certificate text.
        super.onReceivedSslError(view, handler, error);
        Timber.tag(TAG).log(20, "Service Guide: webView.onReceivedSslError()");
        Timber.tag(TAG).log(Log.ERROR, "onReceivedHttpError: " + error.getCertificate().toString());
        webViewClientListener.onError("onReceivedSslError " + error.getCertificate().toString());
    }


    /**
     * The connectivity check comes first and holds for any frame; any other description is
     * reported only for the main frame, except the timeout, which is reported for any frame. For
     * example, a subresource failing with some other description is dropped without a call or a
     * log.
     */
    private void delegateOnErrorToWebViewClient(WebResourceRequest request, String description) {
        if (description.equals(CONNECTIVITY_ERROR)) {
            webViewClientListener.onConnectivityError();
        } else if (request.isForMainFrame() || description.equals(CONNECTION_TIMED_OUT_ERROR)) {
            webViewClientListener.onError(description);
            Timber.tag(TAG).log(Log.ERROR, "onReceivedError: " + description);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

        if (analyzeShouldOverrideUrl(request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        if (analyzeShouldOverrideUrl(url)) {
            return true;
        }
        // URLs that are not taken over fall through to the base class, which lets the WebView load
        // them.
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
