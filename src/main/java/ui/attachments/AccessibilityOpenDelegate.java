/*
 * Accessibility delegate that adds one action, fixed at construction, to a view's accessibility
 * node each time the node is set up.
 */
package ui.attachments;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityOpenDelegate extends AccessibilityDelegateCompat {

    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat openAction;

    public AccessibilityOpenDelegate(AccessibilityNodeInfoCompat.AccessibilityActionCompat openAction) {
        this.openAction = openAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Added after the default setup so the node's standard fields are already filled; the
        // adapter passes a click action with its own label, so the click is announced under that
        // label.
        info.addAction(openAction);
    }

}
