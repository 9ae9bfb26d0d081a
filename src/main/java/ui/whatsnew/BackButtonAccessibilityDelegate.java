/*
 * Attached to a view as its accessibility delegate, this makes screen readers visit that view
 * after the activity's back_button_accessibility_delegate_view. The target is looked up on each
 * call, so it reflects the current layout.
 */
package ui.whatsnew;

import android.app.Activity;
import android.view.View;
import com.renletix.obnetec.R;

public final class BackButtonAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final Activity activity;

    public BackButtonAccessibilityDelegate(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        info.setTraversalAfter(activity.findViewById(R.id.back_button_accessibility_delegate_view));
        super.onInitializeAccessibilityNodeInfo(view, info);
    }
}
