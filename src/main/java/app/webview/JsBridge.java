/*
 * Exposes three methods to JavaScript in a WebView and forwards each to a NavigationCallback;
 * NetworkError drops its message, while goToPelriTix passes the URL on unchanged.
 */
package app.webview;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    public final NavigationCallback callback;

    public JsBridge(NavigationCallback navigationCallback) {
        this.callback = navigationCallback;
    }

    @JavascriptInterface
    public final void NetworkError(String message) {
        this.callback.onNetworkError();
    }

    @JavascriptInterface
    public final void back() {
        this.callback.onBack();
    }

    @JavascriptInterface
    public final void goToPelriTix(String url) {
        this.callback.openPelriTix(url);
    }
}
