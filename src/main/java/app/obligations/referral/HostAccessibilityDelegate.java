package app.obligations.referral;

import android.view.View;

/**
 * Accessibility delegate that adds one fixed action to the host's node info.
 */
public final class HostAccessibilityDelegate extends h3.a_2 {
	public final i3.f_2.a_2 action;

	@Override
	public final void d(View view, i3.f_2 info) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
		// The view fills in its own node info first, so the stored action is added on top of it.
		this.a.onInitializeAccessibilityNodeInfo(view, info.a);
		info.b(this.action);
	}

	public HostAccessibilityDelegate(i3.f_2.a_2 action) {
		super();
		this.action = action;
	}
}
