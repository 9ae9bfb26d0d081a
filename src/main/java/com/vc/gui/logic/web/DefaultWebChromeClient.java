/*
 * Drives a page-loading progress bar from WebView progress and answers every JavaScript alert,
 * confirm and prompt by confirming it at once, so no dialog is shown. Alert text is parsed as a
 * JSON web callback through WebCommandsHandler and passed to the optional ChromeClientCallback
 * together with a JS toggle, and window-close events are forwarded to it as well. Console messages
 * and prompts are also reported to WebViewHooks, with prompts bracketed by start and end hooks
 * around the local handling.
 */
package com.vc.gui.logic.web;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hp.rum.mobile.hooks.WebViewHooks;
import com.vc.interfaces.observer.ChromeClientCallback;

public class DefaultWebChromeClient extends WebChromeClient {
    //region Constants

    private static final String TAG = DefaultWebChromeClient.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    //endregion

    //region Members

    private final WebCommandsHandler mWebCommandsHandler = new WebCommandsHandler();

    /**
     * May be null when built with the one-argument constructor, so each use is guarded.
     */
    private final ChromeClientCallback mChromeClientCallback;
    private final ProgressBar mPbPageLoading;

    //endregion

    //region Constructor

    public DefaultWebChromeClient(final ProgressBar pbPageLoading, final ChromeClientCallback chromeClientCallback) {
        super();

        mPbPageLoading = pbPageLoading;
        mChromeClientCallback = chromeClientCallback;
    }

    public DefaultWebChromeClient(final ProgressBar pbPageLoading) {
        this(pbPageLoading, null);
    }

    //endregion

    @Override
    public void onProgressChanged(final WebView view, final int progress) {
        // Progress runs from 0 to 100; the bar stays visible below 100 and is hidden once loading
        // reaches 100.
        mPbPageLoading.setProgress(progress);
        if (progress >= 100) {
            mPbPageLoading.setVisibility(View.GONE);
        } else {
            mPbPageLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCloseWindow(final WebView window) {
        super.onCloseWindow(window);
        if (mChromeClientCallback != null) {
            mChromeClientCallback.onCloseWindow();
        }
    }

    /**
     * The alert message is treated as a JSON payload. An unparsable message still yields an empty,
     * invalid callback rather than an exception, and returning true after confirm means WebView
     * shows no alert dialog.
     */
    @Override
    public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        if (mChromeClientCallback != null) {
            mChromeClientCallback.onTCWebCallback(mWebCommandsHandler.parseWebCallback(message));
            mChromeClientCallback.onJsToggle(true);
        }
        result.confirm();
        return true;
    }

    /**
     * Confirming unconditionally makes every JavaScript confirm() call resolve as accepted,
     * without asking the user.
     */
    @Override
    public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
        result.confirm();
        return true;
    }

    /**
     * Confirms the prompt without supplying a value, and returning true tells WebView the prompt
     * was handled here.
     */
    private boolean HP_WRAP_onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
        result.confirm();
        return true;
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        // Notify capture layer
        WebViewHooks.webChromeClient_onConsoleMessage(consoleMessage);
        // Returning true marks the console message as handled, so WebView does not log it itself.
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Notify capture layer
        WebViewHooks.onJsPromptStartHook(view, url, message);
        // The start hook runs before and the end hook after the local handling, so the hooks see
        // the full prompt span; the handler's result is returned unchanged.
        boolean ret = HP_WRAP_onJsPrompt(view, url, message, defaultValue, result);
        // Notify capture layer
        WebViewHooks.onJsPromptEndHook(view, url, message);
        return ret;
    }
}
