package app.obligations.referral;

import android.view.View;

import viewaccessibility.AccessibilityDelegate;
import nodeinfo.NodeInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CardAccessibilityDelegate extends AccessibilityDelegate {

    public final NodeInfo.Action accessibilityAction;

    public CardAccessibilityDelegate(NodeInfo.Action accessibilityAction) {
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
