/*
 * Attached to a view as its accessibility delegate, this makes screen readers visit that view
 * after the image_view_4 view found under the root view given to the constructor.
 */
package ui.whatsnew;

import android.view.View;
import com.renletix.obnetec.R;

public final class CloseButtonAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final View rootView;

    public CloseButtonAccessibilityDelegate(View view) {
        super();
        rootView = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        info.setTraversalAfter(rootView.findViewById(R.id.image_view_4));
        super.onInitializeAccessibilityNodeInfo(view, info);
    }
}
