/*
 * Adds one fixed accessibility action to the node info of the view it is attached to, on top of
 * the default node setup.
 */
package app.obligations.referral;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CardAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityAction;

    public CardAccessibilityDelegate(AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityAction) {
        this.accessibilityAction = accessibilityAction;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The default setup runs first, so the extra action is appended to what the base delegate
        // fills in instead of being overwritten by it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(accessibilityAction);
    }
}
