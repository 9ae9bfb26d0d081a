/*
 * Feeds each new triage list to the results adapter and moves focus to the title. When the labs
 * view model reports a selection, it also hides the list from accessibility and schedules a type-2
 * DispatchRunnable on the fragment.
 */
package app.obligation2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.accessory.stage2.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import triage.TriageObligationEntry;

import java.util.List;

public final class TriajListObserver implements Observer<List<TriageObligationEntry>> {

    public final ResultsFragment fragment;

    public TriajListObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final List<TriageObligationEntry> list) {
        final ResultsFragment fragment = this.fragment;
        final ListAdapter adapter = fragment.resultsAdapter;
        // An unset adapter throws before anything is submitted, so the list, the focus and the
        // accessibility state all stay unchanged.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(list);
        final View view = fragment.titleView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
            throw null;
        }
        view.requestFocus();
        // hasSelection is set when a row with type ordinal 1 is clicked in TriajItemClickListener;
        // without it the list stays reachable by accessibility.
        if (fragment.getLabsViewModel().hasSelection) {
            final View recyclerView = fragment.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // keep the list away from accessibility services while the title takes focus
            recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            final View title = fragment.titleView;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
                throw null;
            }
            // Posted on the title view's queue with a 1000 ms delay, so it runs on the main thread
            // one second after this list update.
            title.postDelayed(new DispatchRunnable(fragment, 2), 1000L);
        }
    }
}
