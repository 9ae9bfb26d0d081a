/*
 * Rebuilds the list each time a new list of vaccinations is observed: it wraps the list in a new
 * ListFragment adapter that is also given the fragment, then installs it on the fragment's
 * RecyclerView. A null list or an unassigned RecyclerView throws instead of keeping the old
 * adapter.
 */
package app.vaccinations;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import vaccinationslist.ListFragment;

import java.util.List;

public final class VaccinationsListObserver implements Observer {

    public VaccinationsListObserver(VaccinationGroupFragment vaccinationGroupFragment) {
        this.fragment = vaccinationGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        VaccinationGroupFragment vaccinationGroupFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(list, "");
        VaccinationGroupFragment.Companion companion = VaccinationGroupFragment.Companion;
        vaccinationGroupFragment.getClass();
        // A fresh adapter is created for every emission rather than updating the existing one.
        ListFragment listFragment = new ListFragment(list, vaccinationGroupFragment);
        RecyclerView recyclerView = vaccinationGroupFragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(listFragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    public final VaccinationGroupFragment fragment;
}
