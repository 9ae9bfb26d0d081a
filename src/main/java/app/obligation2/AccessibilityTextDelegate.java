/*
 * Gives a view an accessibility delegate that replaces its announced role with a fixed text and
 * adds one extra action; TriajViewHolder installs one on each bound triage row.
 */
package app.obligation2;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityTextDelegate extends AccessibilityDelegateCompat {

    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat info;

    public final String text;

    public AccessibilityTextDelegate(final String text, final AccessibilityNodeInfoCompat.AccessibilityActionCompat info) {
        this.text = text;
        this.info = info;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat nodeInfo) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The base setup runs first, so the role description and the action set next are layered
        // over the node the default delegate filled in.
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        nodeInfo.setRoleDescription(this.text);
        nodeInfo.addAction(this.info);
    }
}
