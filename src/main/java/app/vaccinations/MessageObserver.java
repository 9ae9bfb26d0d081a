/*
 * Announces each observed message string through accessibility on the fragment's root view, and
 * drops messages that arrive while the fragment has no view.
 */
package app.vaccinations;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import accessibility.AccessibilityUtils;

public final class MessageObserver implements Observer {

    public MessageObserver(VaccinationGroupFragment vaccinationGroupFragment) {
        this.fragment = vaccinationGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        // getView is null before the view is created or after it is destroyed, so the check stops
        // an announcement with no view to speak from.
        if (this.fragment.getView() != null) {
            View view = this.fragment.getView();
            Intrinsics.checkNotNull(view);
            AccessibilityUtils.announce(view, message);
        }
    }

    public final VaccinationGroupFragment fragment;
}
