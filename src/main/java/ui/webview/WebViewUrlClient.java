/*
 * A WebViewClient that lets a caller decide URL loading through an optional handler. When
 * urlHandler is set, its Boolean answer for the request's Uri is returned as is, and true keeps
 * the WebView from loading the URL. When urlHandler is null, the platform default decides.
 */
package ui.webview;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewUrlClient extends WebViewClient {
    public Function1<? super Uri, Boolean> urlHandler;

    static {
        new Companion(null);
    }

    public WebViewUrlClient() {
        this(null, 1, null);
    }

    public WebViewUrlClient(Function1 function1, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // If bit 1 of the mask is set, no handler was passed and null is used; the no-argument
        // constructor takes this path.
        this((i & 1) != 0 ? null : function1);
    }

    public WebViewUrlClient(Function1<? super Uri, Boolean> function1) {
        urlHandler = function1;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Function1<? super Uri, Boolean> function1 = urlHandler;
        if (function1 != null) {
            Uri url = webResourceRequest.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "request.url");
            return function1.invoke(url).booleanValue();
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
