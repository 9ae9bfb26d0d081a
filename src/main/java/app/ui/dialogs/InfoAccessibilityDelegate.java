package app.ui.dialogs;

import android.view.View;

import accessibilityinfo.AccessibilityNodeInfoWrapper;
import kotlin.jvm.internal.Intrinsics;
import viewcompat.AccessibilityDelegate;

public final class InfoAccessibilityDelegate extends AccessibilityDelegate {

    public final TextInputDialogFragment fragment;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        Intrinsics.checkNotNullParameter(view, "host");
        // Default node info is filled first, so setting the related view only adds to it.
        // contentLayout is read on every call, not at construction.
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.setRelatedView(this.fragment.contentLayout);
    }

    public InfoAccessibilityDelegate(TextInputDialogFragment textInputDialogFragment) {
        super();
        this.fragment = textInputDialogFragment;
    }
}
