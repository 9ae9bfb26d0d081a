package abroad.insurance;

import androidx.lifecycle.Observer;

import app.common2.Analytics;
import eg0.Intrinsics;

/**
 * Opens each emitted URL string through Analytics.openUrl.
 */
public final class ElmeTixMessageObserver implements Observer {
    public final ElmeTixFragment fragment;

    public ElmeTixMessageObserver(ElmeTixFragment elmeTixFragment) {
        this.fragment = elmeTixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ElmeTixFragment elmeTixFragment = this.fragment;
        // A null value is not accepted.
        Intrinsics.f(str, "it");
        ElmeTixFragment.Companion.getClass();
        Analytics.openUrl(str, elmeTixFragment.t3());
    }
}
