// Stand-in for the video-call engine SDK (com.vc, not served by any registry): HTML link building.
package com.vc.utils.txt;

import android.text.TextUtils;

public class HrefBuilder {
    public static String getHtmlHref(String url, String text) {
        return "<a href=\"" + TextUtils.htmlEncode(url) + "\">" + TextUtils.htmlEncode(text) + "</a>";
    }
}
