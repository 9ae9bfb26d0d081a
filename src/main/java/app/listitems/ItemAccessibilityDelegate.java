/*
 * Adds a click action to a list row's accessibility node and labels it with the adapter's "choose"
 * text, so screen readers announce what tapping the row does.
 */
package app.listitems;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ItemAdapter adapter;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        super.onInitializeAccessibilityNodeInfo(host, info);
        // ACTION_CLICK is relabelled with the adapter's chooseDescription rather than the default
        // click label.
        AccessibilityNodeInfoCompat.AccessibilityActionCompat click = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, adapter.chooseDescription);
        // ItemAdapter makes a row clickable only in state 0, the empty slot, so only empty slots
        // announce the choose action.
        if (host.isClickable()) {
            info.addAction(click);
        }
    }

    public ItemAccessibilityDelegate(ItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
