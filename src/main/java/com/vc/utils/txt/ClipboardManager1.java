/*
 * Reads and writes the clipboard through the older text-only android.text.ClipboardManager.
 * setText ignores the description, and getText returns null when the clipboard holds no text.
 */
package com.vc.utils.txt;

import android.content.Context;
import android.text.ClipboardManager;

@SuppressWarnings("deprecation")
public class ClipboardManager1 extends CompClipboardManager {

    @Override
    public void setText(Context context, CharSequence description, CharSequence text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    @Override
    public String getText(Context c) {
        ClipboardManager cb = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        return cb.getText() != null ? cb.getText().toString() : null;
    }
}
