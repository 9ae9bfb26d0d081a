/*
 * Speaks each emitted string aloud through announceForAccessibility on the fragment's root view.
 * The emitted value is cast to String without a check, so the observed data must carry strings.
 */
package app.covid19;

import android.view.View;

import androidx.lifecycle.Observer;

public final class AccessibilityAnnouncementObserver implements Observer {
    public final VaccinationsFragment f$0;

    public AccessibilityAnnouncementObserver(VaccinationsFragment vaccinationsFragment) {
        this.f$0 = vaccinationsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VaccinationsFragment vaccinationsFragment = this.f$0;
        String str = (String) obj;
        View view = vaccinationsFragment.getView();
        // getView() is null before the fragment's view exists and after it is destroyed, and the
        // announcement is then dropped.
        if (view != null) {
            view.announceForAccessibility(str);
        }
    }
}
