/*
 * Registered as FragmentManager lifecycle callbacks, it hides the request activity's toolbar
 * whenever a TreatmentCodeSelectionFragment or RalteNoFragment attaches, and shows the toolbar
 * again when one of them detaches. Attaching or detaching any other fragment leaves the toolbar
 * alone. The activity's toolbar field must be set before either of those fragments attaches.
 * Otherwise an uninitialized-property exception is thrown from inside the fragment lifecycle.
 */
package app.obligations.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import app.ralteno.RalteNoFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment;

public final class FragmentVisibilityCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final ObligationRequestActivityV2 activity;

    public FragmentVisibilityCallbacks(ObligationRequestActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // Kotlin parameter checks: a null argument throws before any work is done.
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(context, "context");
        // instanceof also matches subclasses of either type.
        if ((f instanceof TreatmentCodeSelectionFragment) || (f instanceof RalteNoFragment)) {
            View toolbar = activity.toolbar;
            if (toolbar != null) {
                // The hidden toolbar also takes no layout space.
                toolbar.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
        }
    }

    @Override
    public final void onFragmentDetached(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // Uses the same type test as attach, so hide and show stay paired for the same fragments.
        if ((f instanceof TreatmentCodeSelectionFragment) || (f instanceof RalteNoFragment)) {
            View toolbar = activity.toolbar;
            if (toolbar != null) {
                // In this class only the detachment of the same two fragment
                // types restores the toolbar.
                toolbar.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
        }
    }
}
