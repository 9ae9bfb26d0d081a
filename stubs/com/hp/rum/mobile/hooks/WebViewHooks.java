// Stand-in for the monitoring agent's WebView hooks (the agent is outside code that no registry serves); called members only.
package com.hp.rum.mobile.hooks;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Each hook runs beside the WebView call that it watches, which the caller still makes itself.
 * The agent times page loads and script messages and reports them; the stand-in records nothing.
 */
public final class WebViewHooks {

    private WebViewHooks() {
    }

    public static void WebView_setWebViewClient(WebView view, WebViewClient client) {
    }

    public static void WebView_loadDataWithBaseURL(WebView view, String baseUrl, String data) {
    }

    public static void WebViewClient_onPageStarted(WebViewClient client, WebView view, String url) {
    }

    public static void WebViewClient_onPageFinished(WebViewClient client, WebView view, String url) {
    }

    /** Returns the URL that the client goes on to load: the stand-in leaves it as it is. */
    public static String WebViewClient_shouldOverrideUrlLoading(WebViewClient client, WebView view, String url) {
        return url;
    }

    public static void shouldOverrideUrlLoadingEndHook(WebView view, String url) {
    }

    public static void webChromeClient_onConsoleMessage(ConsoleMessage message) {
    }

    public static void onJsPromptStartHook(WebView view, String url, String message) {
    }

    public static void onJsPromptEndHook(WebView view, String url, String message) {
    }
}
