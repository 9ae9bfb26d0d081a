/*
 * Builds the injected script by concatenation: the web view's hash code, an external id unless it
 * is -1, the extra script, the debug flag, then the shared JAVASCRIPT body, using fields inherited
 * from WebViewHandler.
 */
package com.hp.rum.mobile.hooks;

import com.hp.rum.mobile.utils.SystemHelpers;

/**
 * WebViewHandler that builds the script injected into monitored web views.
 */
public class RumWebViewHandler extends WebViewHandler {

    @Override
    public String generateJS() {
        StringBuilder jsToInject = new StringBuilder("window.hpwebview = " + webView.hashCode() + ";\n");
        if (externalId != -1l)
        {
            jsToInject.append("window.hpExternalId=").append(externalId).append(";");
        }

        jsToInject.append(additionalJS);
        jsToInject.append("window.__eumIsDebug = ");

        jsToInject.append(SystemHelpers.isDebug());
        jsToInject.append(';');

        jsToInject.append(JAVASCRIPT);
        return jsToInject.toString();
    }

}
