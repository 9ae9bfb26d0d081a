package ui.whatsnew;

import android.view.View;

/**
 * Paired with the title view in WhatsNewFragment. It looks up the related view under rootView.
 */
public final class CloseButtonAccessibilityDelegate extends h3.a_2 {
    public final View rootView;

    public CloseButtonAccessibilityDelegate(View view) {
        super();
        rootView = view;
    }

    @Override
    public final void d(View view, i3.f_2 info) {
        info.b0(rootView.findViewById(2131362670));
        super.d(view, info);
    }
}
