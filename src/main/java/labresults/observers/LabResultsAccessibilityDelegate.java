/*
 * Adds a click action to the accessibility node of any view that uses this delegate, on top of the
 * standard node info that the superclass builds.
 */
package labresults.observers;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LabResultsAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // A null host view throws here, before any node info is built.
        Intrinsics.checkNotNullParameter(view, "host");
        // The superclass fills in the default node info first, so the added action extends that
        // info and does not replace it.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // This call supplies the click action's spoken label.
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, " לשנות ערך לסינון"));
    }
}
