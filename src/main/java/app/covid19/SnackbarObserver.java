/*
 * Acts as a LiveData observer for a fragment, so the emitted value must be a non-null String or
 * the cast and check fail.
 */
package app.covid19;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import app.common2.Analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens each emitted URL string with Analytics.openUrl, passing the fragment's requireActivity().
 */
public final class SnackbarObserver implements Observer {
    public final VaccinationsFragment f$0;

    public SnackbarObserver(VaccinationsFragment vaccinationsFragment) {
        this.f$0 = vaccinationsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        Fragment vaccinationsFragment = this.f$0;
        // A null emission throws here, before openUrl is reached.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        VaccinationsFragment.Helper companion = VaccinationsFragment.Helper;
        // requireActivity() throws if the fragment is detached when a URL arrives.
        Analytics.openUrl(str, vaccinationsFragment.requireActivity());
    }
}
