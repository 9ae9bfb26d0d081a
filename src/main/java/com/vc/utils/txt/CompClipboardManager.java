/*
 * Chooses the clipboard implementation by platform level. Each call to getInstance creates a new
 * ClipboardManager1 below Honeycomb (API 11), or a new ClipboardManager11 otherwise.
 */
package com.vc.utils.txt;

import android.content.Context;
import android.os.Build;

public abstract class CompClipboardManager {
    public abstract void setText(Context context, CharSequence description, CharSequence text);
    public abstract String getText(Context c);

    public static CompClipboardManager getInstance() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return new ClipboardManager1();
        }
        return new ClipboardManager11();
    }
}
