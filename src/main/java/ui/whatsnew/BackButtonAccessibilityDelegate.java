package ui.whatsnew;

import android.app.Activity;
import android.view.View;

/**
 * Paired with the image view in WhatsNewFragment. It searches the whole activity, not only the
 * fragment's view.
 */
public final class BackButtonAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final Activity activity;

    public BackButtonAccessibilityDelegate(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        info.setTraversalAfter(activity.findViewById(2131362540));
        super.onInitializeAccessibilityNodeInfo(view, info);
    }
}
