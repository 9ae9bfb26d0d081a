/*
 * Maps a SearchResultsState to the visibility of the fragment's scroll view, disclaimer, recycler
 * view and two placeholder layouts. It switches on the ordinal, so reordering or inserting
 * constants in SearchResultsState changes which views each state shows. Ordinals 0 to 3 each have
 * a branch, and any other ordinal changes nothing. No branch sets all five views, so a view a
 * branch does not touch keeps whatever visibility an earlier state gave it. Each view is checked
 * for null just before use, and a missing view throws after the views before it have already
 * changed.
 */
package app.testresults2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.toolbar2.SearchResultsState;

/**
 * Sets {@link TestResultsFragment} views visibility based on viewstate enum.
 */
public final class ViewStateObserver implements Observer<SearchResultsState> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public ViewStateObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SearchResultsState searchResultsState) {
        TestResultsFragment.Companion companion = TestResultsFragment.Companion;
        // Ordinal 0 is the outer else at the bottom, 1 and 2 are the inner else blocks, and 3 is
        // the innermost if.
        int state = searchResultsState.ordinal();
        View view;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    // Ordinal 3 shows the scroll view and the no-results layout and hides the
                    // disclaimer. It leaves the recycler view and placeholderLayout as they were,
                    // so a 1 before a 3 keeps the recycler view gone and placeholderLayout
                    // visible.
                    if (state == 3) {
                        view = fragment.scrollView;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                            throw null;
                        }

                        view.setVisibility(View.VISIBLE);
                        view = fragment.disclaimerLayout;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("disclaimerLayout");
                            throw null;
                        }

                        view.setVisibility(View.GONE);
                        view = fragment.noResultsLayout;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noResultsPlaceholder");
                            throw null;
                        }

                        // noResultsLayout is set only in this branch. No other state changes it,
                        // so after a 3 it keeps VISIBLE through later states.
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Ordinal 2: the scroll view, the disclaimer and the recycler view are shown.
                    view = fragment.scrollView;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                        throw null;
                    }

                    view.setVisibility(View.VISIBLE);
                    view = fragment.disclaimerLayout;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("disclaimerLayout");
                        throw null;
                    }

                    view.setVisibility(View.VISIBLE);
                    view = fragment.recyclerView;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }

                    // Ordinal 2 changes neither placeholder, so the view states from a preceding 1
                    // or 3 for those layouts carry over.
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                // Ordinal 1: the scroll view, the disclaimer and the no-more-results placeholder
                // are shown, and the recycler view is hidden until ordinal 2 shows it again.
                view = fragment.scrollView;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }

                view.setVisibility(View.VISIBLE);
                view = fragment.disclaimerLayout;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("disclaimerLayout");
                    throw null;
                }

                view.setVisibility(View.VISIBLE);
                // placeholderLayout is set only in this branch. No other state changes it, so
                // after a 1 it keeps VISIBLE through later states.
                view = fragment.placeholderLayout;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noMoreResultsPlaceholder");
                    throw null;
                }

                view.setVisibility(View.VISIBLE);

                view = fragment.recyclerView;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }

                view.setVisibility(View.GONE);
            }
        } else {
            // Ordinal 0 hides only the scroll view and the disclaimer. The recycler view and both
            // placeholders keep the visibility from the previous state.
            view = fragment.scrollView;
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                throw null;
            }

            view.setVisibility(View.GONE);
            view = fragment.disclaimerLayout;
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("disclaimerLayout");
                throw null;
            }

            view.setVisibility(View.GONE);
        }
    }
}
