/*
 * Accessibility delegate that puts its host view after the fragment's contentLayout in
 * screen-reader traversal order. contentLayout is read each time node info is built, so the
 * current field value is used. TextInputDialogFragment installs it on its image button.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.AccessibilityDelegateCompat;

public final class InfoAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final TextInputDialogFragment fragment;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        Intrinsics.checkNotNullParameter(view, "host");
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setTraversalAfter(this.fragment.contentLayout);
    }

    public InfoAccessibilityDelegate(TextInputDialogFragment textInputDialogFragment) {
        super();
        this.fragment = textInputDialogFragment;
    }
}
