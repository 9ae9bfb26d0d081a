/*
 * Loads a semicolon-separated cookie string into the shared WebView cookie store for one URL,
 * after clearing every cookie the store held.
 */
package app.web;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class CookieSetter {

    public static void setCookies(WebView webView, String url, String cookies) {
        // Null or empty input returns early and leaves the existing cookies in place.
        if (TextUtils.isEmpty(cookies)) {
            return;
        }

        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // each ';'-separated cookie is stored with all spaces removed
        String[] split = cookies.split(";");
        for (String cookie : split) {
            String trimmed = cookie.replaceAll(" ", "");
            cookieManager.setCookie(url, trimmed);
        }
    }
}
