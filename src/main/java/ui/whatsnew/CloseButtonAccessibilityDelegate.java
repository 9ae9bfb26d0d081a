package ui.whatsnew;

import android.view.View;

/**
 * Paired with the title view in WhatsNewFragment. It looks up the related view under rootView.
 */
public final class CloseButtonAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final View rootView;

    public CloseButtonAccessibilityDelegate(View view) {
        super();
        rootView = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        info.setTraversalAfter(rootView.findViewById(2131362670));
        super.onInitializeAccessibilityNodeInfo(view, info);
    }
}
