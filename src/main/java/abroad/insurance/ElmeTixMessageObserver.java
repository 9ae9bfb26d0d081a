/*
 * Takes each emitted string and passes it, together with the fragment's host activity, to
 * Analytics.openUrl.
 */
package abroad.insurance;

import androidx.lifecycle.Observer;

import app.common2.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ElmeTixMessageObserver implements Observer {
    public final ElmeTixFragment fragment;

    public ElmeTixMessageObserver(ElmeTixFragment elmeTixFragment) {
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ElmeTixFragment elmeTixFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        ElmeTixFragment.Companion.getClass();
        // requireActivity throws IllegalStateException when the fragment is not attached, so an
        // emission after detach fails here.
        Analytics.openUrl(str, elmeTixFragment.requireActivity());
    }
}
