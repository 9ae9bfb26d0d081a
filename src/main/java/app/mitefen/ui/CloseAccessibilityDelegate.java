/*
 * Accessibility delegate that places the host view after the close-advice button in screen-reader
 * traversal order. The button is found under a stored root view, and the base class then fills in
 * the remaining node info.
 */
package app.mitefen.ui;

import android.view.View;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CloseAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final View view;

    public CloseAccessibilityDelegate(View rootView) {
        this.view = rootView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // A null host throws here, before any traversal order is set.
        Intrinsics.checkNotNullParameter(host, "host");
        // Looked up on each call. If the root lacks btn_close_medical_advice, null is passed to
        // setTraversalAfter.
        info.setTraversalAfter(this.view.findViewById(R.id.btn_close_medical_advice));
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
