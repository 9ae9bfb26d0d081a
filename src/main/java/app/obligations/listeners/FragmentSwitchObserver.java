/*
 * Replaces the content of fragment_container with a new fragment chosen by the EditScreen value.
 * PREFERRED_TREATMENT_PLACES gets a preferred-places fragment pushed on the back stack. Every
 * other value gets a date-and-place fragment with no back-stack entry. The fragment's class name
 * serves as both its tag and its back-stack name, so it can later be found with findFragmentByTag.
 * Each emission creates a new instance, and replace removes whatever fragment was in the
 * container.
 */
package app.obligations.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import kotlin.jvm.internal.Intrinsics;
import app.obligation.edit.EditScreen;

public final class FragmentSwitchObserver implements Observer<EditScreen> {
    public final ObligationRequestEditActivityV2 activity;

    public FragmentSwitchObserver(ObligationRequestEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EditScreen editScreen) {
        ObligationRequestEditActivityV2 obligationActivity = activity;
        // A null value throws here, before the switch.
        Intrinsics.checkNotNullExpressionValue(editScreen, "it");
        ObligationRequestEditActivityV2.Companion companion = ObligationRequestEditActivityV2.Companion;
        boolean addToBackStack = true;
        Fragment fragment;
        String tag;
        switch (editScreen) {
            case PREFERRED_TREATMENT_PLACES:
                ObligationPreferredTreatmentPlacesFragment.Companion companion2 = ObligationPreferredTreatmentPlacesFragment.Companion;
                fragment = new ObligationPreferredTreatmentPlacesFragment();
                tag = "ObligationPreferredTreatmentPlacesFragment";
                break;
            default:
                ObligationEditDateAndPlaceFragment.Companion companion3 = ObligationEditDateAndPlaceFragment.Companion;
                fragment = new ObligationEditDateAndPlaceFragment();
                // With no back-stack entry, Back does not undo this replacement.
                addToBackStack = false;
                tag = "ObligationEditDateAndPlaceFragment";
                break;
        }
        FragmentTransaction transaction = obligationActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            // Back then pops this entry and brings back the fragment it replaced.
            transaction.addToBackStack(tag);
        }
        // commit runs later on the main thread. Committing after the activity has saved its state
        // throws IllegalStateException.
        transaction.commit();
    }
}
