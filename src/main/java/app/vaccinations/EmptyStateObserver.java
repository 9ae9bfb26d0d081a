/*
 * Switches the vaccination group screen between its empty placeholder and its list. When the
 * observed Boolean is true the placeholder is shown and the RecyclerView hidden; when it is false
 * the reverse happens. Both views are read from the fragment on each change, and an unassigned
 * view throws the uninitialized-property error rather than being skipped.
 */
package app.vaccinations;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateObserver implements Observer {

    public EmptyStateObserver(VaccinationGroupFragment vaccinationGroupFragment) {
        this.fragment = vaccinationGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        VaccinationGroupFragment vaccinationGroupFragment = this.fragment;
        // A null value fails here with an exception instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "");
        if (bool.booleanValue()) {
            View view = vaccinationGroupFragment.emptyView;
            // The placeholder must be assigned before any value arrives; otherwise this throws and
            // the RecyclerView is left as it was.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noResultsPlaceholderLayout");
                throw null;
            }
            view.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = vaccinationGroupFragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                // Returns so the false branch below does not undo the visibility just set.
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        }
        View emptyView = vaccinationGroupFragment.emptyView;
        if (emptyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noResultsPlaceholderLayout");
            throw null;
        }
        emptyView.setVisibility(View.GONE);
        RecyclerView recyclerView2 = vaccinationGroupFragment.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    public final VaccinationGroupFragment fragment;
}
