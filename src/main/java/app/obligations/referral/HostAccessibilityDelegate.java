/*
 * An accessibility delegate that reports one extra action on the host view's node. It fills the
 * node with the default information first and then adds the fixed action; a null host view throws.
 */
package app.obligations.referral;

import android.view.View;

public final class HostAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
	public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
		super.onInitializeAccessibilityNodeInfo(view, info);
		info.addAction(this.action);
	}

	public HostAccessibilityDelegate(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
		super();
		this.action = action;
	}
}
