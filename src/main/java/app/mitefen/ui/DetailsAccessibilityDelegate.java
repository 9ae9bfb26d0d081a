package app.mitefen.ui;

import android.view.View;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import i3.f_2;

public final class DetailsAccessibilityDelegate extends h3.a_2 {
    public final View view;

    public DetailsAccessibilityDelegate(View rootView) {
        this.view = rootView;
    }

    @Override
    public final void d(View host, f_2 info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // Looked up on each call. If the root lacks nudge_button_layout, null is passed to b0.
        info.b0(this.view.findViewById(R.id.nudge_button_layout));
        a_5.onInitializeAccessibilityNodeInfo(host, info.a);
    }
}
