/*
 * Reads and writes the clipboard through ClipData for API 11 and later. setText replaces the
 * primary clip with a plain-text clip labelled by the description, and getText reads the last item
 * of the primary clip.
 */
package com.vc.utils.txt;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

@TargetApi(11)
public class ClipboardManager11 extends CompClipboardManager {

    @Override
    public void setText(Context context, CharSequence description, CharSequence text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(description, text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public String getText(Context c) {
        ClipboardManager cb = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clp = cb.getPrimaryClip();
        String str = null;
        // Returns null when there is no primary clip or the clip has no items.
        if (clp != null && clp.getItemCount() > 0) {
            // Take the most recently added item
            int size = clp.getItemCount();
            ClipData.Item item = clp.getItemAt(size - 1);
            CharSequence itemText = item.getText();
            // An item without text, such as a URI or intent item, also yields null.
            str = itemText != null ? itemText.toString() : null;
        }
        return str;
    }
}
