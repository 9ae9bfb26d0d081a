package ui.whatsnew;

import android.app.Activity;
import android.view.View;

/**
 * Paired with the image view in WhatsNewFragment. It searches the whole activity, not only the
 * fragment's view.
 */
public final class BackButtonAccessibilityDelegate extends h3.a_2 {
    public final Activity activity;

    public BackButtonAccessibilityDelegate(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void d(View view, i3.f_2 info) {
        info.b0(activity.findViewById(2131362540));
        super.d(view, info);
    }
}
