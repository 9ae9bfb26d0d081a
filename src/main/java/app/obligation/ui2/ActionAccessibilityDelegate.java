package app.obligation.ui2;

import android.view.View;

/**
 * Holds one accessibility action; it is added to the node info only after the host's node info has been
 * initialized.
 */
public final class ActionAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public ActionAccessibilityDelegate(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        this.action = action;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(this.action);
    }
}
