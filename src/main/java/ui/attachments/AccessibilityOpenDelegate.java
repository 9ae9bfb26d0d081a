package ui.attachments;

import android.view.View;

import accessibility.BaseAccessibilityDelegate;
import nodeinfo.NodeInfoWrapper;

public final class AccessibilityOpenDelegate extends BaseAccessibilityDelegate {

    public final NodeInfoWrapper.Action openAction;

    public AccessibilityOpenDelegate(NodeInfoWrapper.Action openAction) {
        this.openAction = openAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // Default population runs first, and the open action is added on top of it.
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.addAction(openAction);
    }

}
