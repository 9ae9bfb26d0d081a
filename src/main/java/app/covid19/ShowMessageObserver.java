/*
 * Handles strings the same way as ShowErrorMessageObserver: each non-null emitted string goes to
 * VaccinationsFragment.openDeepLink for this fragment. A null value throws at the check.
 */
package app.covid19;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageObserver implements Observer {
    public final VaccinationsFragment f$0;

    public ShowMessageObserver(VaccinationsFragment vaccinationsFragment) {
        this.f$0 = vaccinationsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        VaccinationsFragment vaccinationsFragment = this.f$0;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        VaccinationsFragment.openDeepLink(vaccinationsFragment, str);
    }
}
