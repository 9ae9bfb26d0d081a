/*
 * Handles WebView navigation for an activity. Plain web and script links load in place, while
 * links with any other scheme go first to the app's customizable logic helper and otherwise to a
 * system chooser. Any load error shows its description as a toast and finishes the activity.
 * WebViewHooks is notified on page start and finish, and it may rewrite the URL before the
 * override decision, which is then followed by an end hook. SSL, HTTP auth and scale events only
 * add debug logging before the default handling.
 */
package com.vc.gui.logic.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hp.rum.mobile.hooks.WebViewHooks;
import com.vc.app.App;
import com.vc.utils.log.TraceHelper;

public class DefaultWebViewClient extends WebViewClient {
    //region Constants

    private static final String TAG = "DefaultWebViewClient";

    //endregion

    //region Members

    private Activity mActivity;

    //endregion

    //region Constructor

    public DefaultWebViewClient(final Activity activity) {
        mActivity = activity;
    }

    //endregion

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        if (App.getConfig().isDebug) {
            TraceHelper.printTraceMethodName("error = " + error);
        }

        // The default handling is kept after logging, so SSL errors follow WebView's standard
        // behaviour.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        if (App.getConfig().isDebug) {
            Log.i(TAG, "Recive HttpAuthRequest host = " + host + "realm = " + realm);
        }

        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
        if (App.getConfig().isDebug) {
            Log.i(TAG, " Scale changed oldScale = " + oldScale + "newScale = " + newScale);
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Returns false for URLs starting with "http:", "https:" or "javascript:", letting WebView
     * load them itself. Every other URL that parses is consumed (true), either by the customizable
     * helper or by a chooser. For example, "tel:123" goes to handleUrl, and if that returns false,
     * a chooser for ACTION_VIEW on that Uri is started.
     */
    private boolean HP_WRAP_shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean ret = false;
        
        if (App.getConfig().isDebug) {
            Log.e(TAG, "url = " + url + "\nview = " + view);
        }

        if (!url.startsWith("http:")
                && !url.startsWith("https:")
                && !url.startsWith("javascript:")) {
            Uri uri;
            // If parsing throws, the method returns false and leaves the URL to WebView.
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                e.printStackTrace();
                return ret;
            }

            // A true result means the helper has already acted on the Uri, so no chooser is
            // opened, but the load is still reported as overridden.
            boolean handleByCustomizableLogicHelper = App.getCustomizableLogicHelper().handleUrl(mActivity, uri);
            if (!handleByCustomizableLogicHelper) {
                // A null title gives the chooser its default title.
                final Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), null);
                mActivity.startActivity(chooserIntent);
                ret = true;
            } else {
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        if (App.getConfig().isDebug) {
            Log.i(TAG, "errorCode = " + errorCode + " url = " + failingUrl + "\nview = " + view);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Any reported load error ends this screen: the description is shown as a long toast, then
        // the hosting activity is finished.
        Toast.makeText(mActivity, "" + description, Toast.LENGTH_LONG).show();
        mActivity.finish();
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        if (App.getConfig().isDebug) {
            TraceHelper.printTraceMethodName("url = " + url + "\nview = " + view);
        }
        super.onPageStarted(view, url, favicon);

        // Notify capture layer
        WebViewHooks.WebViewClient_onPageStarted(this, view, url);
    }

    /**
     * The hook runs before the debug trace and the default handling, whereas in onPageStarted it
     * runs after them.
     */
    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Notify capture layer
        WebViewHooks.WebViewClient_onPageFinished(this, view, url);
        if (App.getConfig().isDebug) {
            TraceHelper.printTraceMethodName("url = " + url + "\nview = " + view);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean ret;

        // Notify capture layer
        String newUrl;
        // If the hook throws a RuntimeException, the load is reported as overridden, so WebView
        // does not navigate to the URL.
        try {
            newUrl = WebViewHooks.WebViewClient_shouldOverrideUrlLoading(this, view, url);
        } catch (RuntimeException re) {
            return true;
        }

        // The decision uses the URL returned by the hook, which may differ from the original, and
        // the end hook sees that same URL.
        ret = HP_WRAP_shouldOverrideUrlLoading(view, newUrl);
        WebViewHooks.shouldOverrideUrlLoadingEndHook(view, newUrl);
        return ret;
    }
}
