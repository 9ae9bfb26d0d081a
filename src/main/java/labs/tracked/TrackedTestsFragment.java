/*
 * Screen that lists tracked lab tests, built on the shared lab results fragment base. Its view
 * model is resolved lazily through a chain of small suppliers that share one owner lazy, and that
 * lazy resolves to this fragment. View references are set in onViewCreated and read by
 * setProgressVisible, getRecyclerView and getAccessibilityView, which all throw if called before
 * that. observe adds a loading observer on top of the base observers.
 */
package labs.tracked;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.labresults3.LabResultActions;

import app.labresults.BaseLabResultsAdapter;
import labs.results.ui.BaseLabResultsFragment;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import app.appointment.observers.LiveDataDispatcher;

import labs.results.ui.BaseLabResultsFragment;
import labs.results.ui.TitledLabResultsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import labs.results.ui2.LabResultsViewModel;

import tracking.ScreenName;
import tracking.TrackingEvent;

public final class TrackedTestsFragment extends BaseLabResultsFragment {
    public static final Companion COMPANION = new Companion(null);
    public RecyclerView trackedTestsRecycler;
    public View noResultsView;
    public View disclaimerView;
    public TextView noResultsTitleView;
    public TextView noResultsSubtitleView;
    public ConstraintLayout rootLayout;
    /**
     * Resolved on the first getValue in getLabResultsViewModel. It holds a LabResultsViewModel
     * from this fragment's own store.
     */
    public final ViewModelLazy viewModel4;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public TrackedTestsFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE mode means the lazy is not synchronized. The store, extras and factory suppliers
        // below all share it, so all three use the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));
        // Passing null as the extras supplier makes the extras come from the owner's defaults.
        this.viewModel4 = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LabResultsViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    @Override
    public final LabsSdkLabResultsScreenData getLabResultsData() {
        // Reads the data from the base class's screen view model, not from this fragment's own
        // view model.
        return this.getScreenViewModel().trackedTestsScreenData;
    }

    @Override
    public final BaseLabResultsAdapter createAdapter(final List<LabsSdkLabResultUIData> labResults, final boolean arePromoItemsVisible, final Context context, final LabResultActions listener, final LabsSdkConfig labsSdkConfig, final HashMap<String, Integer> favStateList) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(favStateList, "favStateList");
        // The adapter gets this fragment as its action handler; the listener argument is
        // null-checked but not forwarded.
        return new BaseLabResultsAdapter(labResults, arePromoItemsVisible, context, this, labsSdkConfig, favStateList);
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void setProgressVisible(final boolean isProgressVisible) {
        // Each view field is null until onViewCreated runs. Reading one earlier throws Kotlin's
        // uninitialized-property exception, so the throw null after it is never reached.
        RecyclerView recycler;
        // true shows the no-results panel, sets its title and subtitle, and hides the list and
        // disclaimer. false hides the panel and shows the list and disclaimer, leaving the texts
        // as they were.
        if (isProgressVisible) {
            View noResults = this.noResultsView;
            if (noResults == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trackedTestsNoResults");
                throw null;
            }

            noResults.setVisibility(View.VISIBLE);
            recycler = this.trackedTestsRecycler;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTrackedTestsResults");
                throw null;
            }

            recycler.setVisibility(View.GONE);
            View disclaimer = this.disclaimerView;
            if (disclaimer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTrackedTestsDisclaimer");
                throw null;
            }

            disclaimer.setVisibility(View.GONE);
            TextView title = this.noResultsTitleView;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoResultsTitle");
                throw null;
            }

            title.setText(this.getString(R.string.labs_sdk_favorites_full_screen_no_results_title));
            TextView subtitle = this.noResultsSubtitleView;
            if (subtitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoResultsSubtitle");
                throw null;
            }

            subtitle.setText(this.getString(R.string.labs_sdk_favorites_full_screen_no_results_subtitle));
        } else {
            View noResults = this.noResultsView;
            if (noResults == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trackedTestsNoResults");
                throw null;
            }

            noResults.setVisibility(View.GONE);
            recycler = this.trackedTestsRecycler;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTrackedTestsResults");
                throw null;
            }

            recycler.setVisibility(View.VISIBLE);
            View disclaimer = this.disclaimerView;
            if (disclaimer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vTrackedTestsDisclaimer");
                throw null;
            }

            disclaimer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final View getAccessibilityView() {
        // Returns the root found in onViewCreated, and throws if it is read before then.
        ConstraintLayout root = this.rootLayout;
        if (root != null) {
            return root;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clTrackedTestsRoot");
            throw null;
        }
    }

    @Override
    public final int getLayoutRes2() {
        // The layout must contain every id looked up in onViewCreated, or the null checks there
        // throw.
        return R.layout.labs_sdk_tracked_tests_fragment;
    }

    @Override
    public final TrackingEvent getLabEvent() {
        return TrackingEvent.OPEN_TRACKED_TEST_RESULTS_SCREEN;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        RecyclerView recycler = this.trackedTestsRecycler;
        if (recycler != null) {
            return recycler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvTrackedTestsResults");
            throw null;
        }
    }

    @Override
    public final ScreenName getScreenName() {
        return ScreenName.TRACKED;
    }

    @Override
    public final TitledLabResultsViewModel getLabResultsViewModel() {
        // The first call creates or fetches the view model through the supplier chain, and the
        // cast narrows it to the concrete type.
        return (LabResultsViewModel) this.viewModel4.getValue();
    }

    @Override
    public final void observe() {
        // Base observers are registered first. The loading observer is tied to the view lifecycle,
        // so it stops when the view is destroyed, not the fragment.
        super.observe();
        this.getScreenViewModel().loadingEvent.observe(this.getViewLifecycleOwner(), new LiveDataDispatcher(this, 25));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs before the lookups, so any code the base reaches from here still finds these
        // fields unset.
        super.onViewCreated(view, savedInstanceState);
        View foundView = view.findViewById(R.id.rvTrackedTestsResults);
        // Each lookup is null-checked, so a layout missing one of these ids fails here with that
        // id in the message.
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.rvTrackedTestsResults)");
        this.trackedTestsRecycler = (RecyclerView) foundView;
        foundView = view.findViewById(R.id.trackedTestsNoResults);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.trackedTestsNoResults)");
        this.noResultsView = foundView;
        foundView = view.findViewById(R.id.vTrackedTestsDisclaimer);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.vTrackedTestsDisclaimer)");
        this.disclaimerView = foundView;
        foundView = view.findViewById(R.id.tvNoResultsTitle);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.tvNoResultsTitle)");
        this.noResultsTitleView = (TextView) foundView;
        foundView = view.findViewById(R.id.tvNoResultsSubtitle);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.tvNoResultsSubtitle)");
        this.noResultsSubtitleView = (TextView) foundView;
        foundView = view.findViewById(R.id.clTrackedTestsRoot);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.clTrackedTestsRoot)");
        this.rootLayout = (ConstraintLayout) foundView;
    }
}
