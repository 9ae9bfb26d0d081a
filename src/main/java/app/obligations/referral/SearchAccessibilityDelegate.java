package app.obligations.referral;

import android.view.View;

import viewaccessibility.AccessibilityDelegate;
import nodeinfo.NodeInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAccessibilityDelegate extends AccessibilityDelegate {

    public final NodeInfo.Action accessibilityAction;

    public SearchAccessibilityDelegate(NodeInfo.Action accessibilityAction) {
        this.accessibilityAction = accessibilityAction;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // A null host throws before anything runs. The wrapped delegate fills the platform node
        // info first, and the extra action is appended after it.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.platformInfo);
        info.addAction(accessibilityAction);
    }
}
