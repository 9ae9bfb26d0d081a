package app.obligation.ui2;

import android.view.View;

/**
 * Holds one i3.f_2.a_2 action; d passes it to info.b only after the host's node info has been
 * initialized.
 */
public final class ActionAccessibilityDelegate extends h3.a_2 {
    public final i3.f_2.a_2 action;

    public ActionAccessibilityDelegate(i3.f_2.a_2 action) {
        this.action = action;
    }

    @Override // h3.a_2
    public final void d(View host, i3.f_2 info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        a_5.onInitializeAccessibilityNodeInfo(host, info.a);
        info.b(this.action);
    }
}
