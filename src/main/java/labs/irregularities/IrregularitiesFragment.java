/*
 * Lists the irregularities lab results in a RecyclerView and switches between that list, with its
 * disclaimer, and an empty-state view. The LabResultsViewModel is resolved lazily from this
 * fragment's own store and default factory, while the list data comes from getScreenViewModel().
 * onViewCreated binds the views into fields. The accessors and setProgressVisible throw
 * UninitializedPropertyAccessException if they run before that binding. observe adds navigation
 * and error observers, tied to the view lifecycle, on top of the base ones.
 */
package labs.irregularities;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ScreenName;
import tracking.TrackingEvent;

import app.labresults.BaseLabResultsAdapter;
import app.labresults.LabResultsAdapter2;
import app.labresults3.LabResultActions;
import app.labresults4.LabResultsViewModel;
import app.ui.observers.ObserverDispatcher;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.ui.customview.view.LabsSdkToastCustomView;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

import labs.results.ui.BaseLabResultsFragment;
import labs.results.ui.TitledLabResultsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class IrregularitiesFragment extends BaseLabResultsFragment {

    /**
     * Creates the LabResultsViewModel on the first getValue and returns the same instance
     * afterwards, scoped to this fragment's store.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Companion with no members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * These view fields stay null until onViewCreated binds them.
     */
    public View noResultsView;
    public RecyclerView resultsRecycler;
    public View disclaimerView;
    public TextView noResultsTitle;
    public LabsSdkToastCustomView cvToast;
    public ConstraintLayout rootLayout;

    public IrregularitiesFragment() {
        // The fragment itself is the view model store owner.
        Function0 ownerProducer = () -> this;
        // Resolves the owner at most once, without locking, so it is meant to be read from a
        // single thread.
        Lazy ownerLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // Store, creation extras and factory are each taken from that owner when the model is
        // first requested.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LabResultsViewModel.class),
                () -> ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore(),
                () -> {
                    // no custom extras producer is given
                    Function0 extrasProducer = null;
                    CreationExtras extras;
                    if (extrasProducer != null) {
                        extras = (CreationExtras) extrasProducer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    // Extras come from the owner's default creation extras when it offers them,
                    // otherwise they are empty.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    return extras;
                },
                () -> {
                    // Uses the owner's default factory when there is one, else the fragment's own;
                    // a null from the latter fails the not-null check.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (factoryOwner != null) {
                        defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                });
    }

    @Override
    public final LabsSdkLabResultsScreenData getLabResultsData() {
        // The list data comes from the screen view model, not from the lab results view model.
        return getScreenViewModel().irregularitiesScreenData;
    }

    @Override
    public final void setProgressVisible(boolean showNoResults) {
        // true shows the empty state with its title and hides the list and disclaimer; false shows
        // the list and disclaimer and hides the empty state, leaving the title text unchanged.
        if (showNoResults) {
            View noResults = noResultsView;
            if (noResults == null) {
                // Throws with the view's id name because onViewCreated has not bound it yet; the
                // throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("irregularityNoResults");
                throw null;
            }
            noResults.setVisibility(View.VISIBLE);
            View results = resultsRecycler;
            if (results == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvIrregularitiesResults");
                throw null;
            }
            results.setVisibility(View.GONE);

            View disclaimer = disclaimerView;
            if (disclaimer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vIrregularitiesDisclaimer");
                throw null;
            }
            disclaimer.setVisibility(View.GONE);
            TextView title = noResultsTitle;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoResultsTitle");
                throw null;
            }
            title.setText(getString(R.string.labs_sdk_irregularity_full_screen_no_results));
        } else {
            View noResults = noResultsView;
            if (noResults == null) {
                Intrinsics.throwUninitializedPropertyAccessException("irregularityNoResults");
                throw null;
            }
            noResults.setVisibility(View.GONE);

            View results = resultsRecycler;
            if (results == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvIrregularitiesResults");
                throw null;
            }
            results.setVisibility(View.VISIBLE);

            View disclaimer = disclaimerView;
            if (disclaimer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vIrregularitiesDisclaimer");
                throw null;
            }
            disclaimer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void observe() {
        super.observe();
        // Both observers are registered against the view lifecycle owner rather than the fragment,
        // so they follow the view's lifetime.
        getLabResultsViewModel().navigationEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 27));
        getScreenViewModel().errorEvent.observe(getViewLifecycleOwner(), new app.ui.appointments2.ObserverDispatcher(this, 26));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first, before the fields below are bound.
        super.onViewCreated(view, bundle);
        View resultsView = view.findViewById(R.id.rvIrregularitiesResults);
        // Each lookup fails at once if the id is absent from the inflated layout, and each cast
        // fails if the view has a different type.
        Intrinsics.checkNotNullExpressionValue(resultsView, "view.findViewById(R.id.rvIrregularitiesResults)");
        resultsRecycler = (RecyclerView) resultsView;
        View noResults = view.findViewById(R.id.irregularityNoResults);
        Intrinsics.checkNotNullExpressionValue(noResults, "view.findViewById(R.id.irregularityNoResults)");
        this.noResultsView = noResults;
        View disclaimer = view.findViewById(R.id.vIrregularitiesDisclaimer);
        Intrinsics.checkNotNullExpressionValue(disclaimer, "view.findViewById(R.id.vIrregularitiesDisclaimer)");
        this.disclaimerView = disclaimer;
        View title = view.findViewById(R.id.tvNoResultsTitle);
        Intrinsics.checkNotNullExpressionValue(title, "view.findViewById(R.id.tvNoResultsTitle)");
        this.noResultsTitle = (TextView) title;
        View toast = view.findViewById(R.id.cvToast);
        Intrinsics.checkNotNullExpressionValue(toast, "view.findViewById(R.id.cvToast)");
        this.cvToast = (LabsSdkToastCustomView) toast;
        View root = view.findViewById(R.id.clIrregularitiesRoot);
        Intrinsics.checkNotNullExpressionValue(root, "view.findViewById(R.id.clIrregularitiesRoot)");
        this.rootLayout = (ConstraintLayout) root;
    }

    /**
     * Nothing to restyle on retry.
     */
    @Override
    public final void onRetry() {
    }

    @Override
    public final View getAccessibilityView() {
        // The root layout serves as the accessibility view; reading it before onViewCreated
        // throws.
        ConstraintLayout constraintLayout = rootLayout;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clIrregularitiesRoot");
        throw null;
    }

    @Override
    public final int getLayoutRes2() {
        // Layout that must contain every id looked up in onViewCreated.
        return R.layout.labs_sdk_irregularities_fragment;
    }

    @Override
    public final TrackingEvent getLabEvent() {
        // Fixed tracking event and screen name for this screen.
        return TrackingEvent.OPEN_LAB_IRREGULARITIES_SCREEN;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Same rule as the other accessors: it throws if the view is not bound yet.
        RecyclerView recyclerView = resultsRecycler;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvIrregularitiesResults");
        throw null;
    }

    @Override
    public final ScreenName getScreenName() {
        return ScreenName.IRREGULARITIES;
    }

    @Override
    public final BaseLabResultsAdapter createAdapter(List<LabsSdkLabResultUIData> list, boolean isShowViewInfo, Context context, LabResultActions listener, LabsSdkConfig configuration, HashMap<String, Integer> favStateList) {
        // listener and favStateList are null-checked, but the adapter receives this fragment as
        // its actions callback instead of listener.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(favStateList, "favStateList");
        return new LabResultsAdapter2(list, isShowViewInfo, context, this, configuration, favStateList);
    }

    @Override
    public final TitledLabResultsViewModel getHeaderViewModel() {
        // The header and the list share the one LabResultsViewModel instance.
        return getLabResultsViewModel();
    }

    @Override
    public final LabResultsViewModel getLabResultsViewModel() {
        // The first call creates the model through the producers set up in the constructor; later
        // calls return the cached instance.
        return (LabResultsViewModel) this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
