/*
 * An accessibility delegate for a host view: once the default node info for the host is built, it
 * adds one custom action, fixed at construction, so accessibility services offer that action on
 * the view.
 */
package app.obligation.ui2;

import android.view.View;

// adds the given accessibility action to the host's node info
public final class AccessibilityHostDelegate extends androidx.core.view.AccessibilityDelegateCompat {

    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public AccessibilityHostDelegate(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        this.action = action;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
        // Super runs first to fill in the default node info; the action is then added on top of
        // it.
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.addAction(this.action);
    }
}
