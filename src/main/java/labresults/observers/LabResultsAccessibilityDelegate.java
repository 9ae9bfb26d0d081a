package labresults.observers;

import accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import coreview.AccessibilityDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class LabResultsAccessibilityDelegate extends AccessibilityDelegate {
    @Override // coreview.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        Intrinsics.checkNotNullParameter(view, "host");
        // Default node info is filled in first, and the click action is added on top.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.info);
        // 16 is ACTION_CLICK. This call supplies its spoken label.
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, " לשנות ערך לסינון"));
    }
}
