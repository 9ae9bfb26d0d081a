package app.obligation.ui2;

import android.view.View;

// adds the given accessibility action to the host's node info
public final class AccessibilityHostDelegate extends h3.a_2 {

    public final i3.f_2.a_2 action;

    public AccessibilityHostDelegate(i3.f_2.a_2 action) {
        this.action = action;
    }

    @Override
    public final void d(View view, i3.f_2 info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "host");
        // The default node info is filled first, and the custom action is added on top of it.
        super.d(view, info);
        info.b(this.action);
    }
}
