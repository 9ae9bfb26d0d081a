/*
 * Shows a bottom sheet with a title, an icon and a selection list, and passes a picked index to a
 * FilterEventsViewModel built from the host activity's default factory and extras. onCreateView
 * inflates the layout, and onViewCreated binds the title, icon and list views. onActivityCreated
 * then sets the title and icon from the arguments and starts observing the view model's
 * filterOptionsEvent and filterIndexEvent. onEvent, called through Listener, writes the index into
 * filterIndexEvent and filterCountEvent, so the sheet's own filterIndexEvent observer also
 * receives it. The view fields must be bound before onActivityCreated reads them.
 */
package com.obnetec.labssdk.ui.labresults.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obnetec.labssdk.R;

import selection.SelectionAdapter;

import app.ui.observers.ObserverDispatcher;

import helpers.ViewModelStoreHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import labresults.FilterEventsViewModel;

import listeners.Listener;

public final class LabResultsFilterSheet extends BottomSheetDialogFragment implements Listener {

    /**
     * Has no members, and the marker argument to its constructor is ignored.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * The view model is resolved only on the first getViewModel call. The store then comes from
     * ViewModelStoreHelper given this fragment. The extras and factory come from the host
     * activity's defaults, because no extras producer is passed.
     */
    public final ViewModelLazy viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterEventsViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    /**
     * Bound in onViewCreated and null before then, like titleView; onActivityCreated throws if
     * either is still unset.
     */
    public ImageView iconView;

    public SelectionAdapter adapter;

    public RecyclerView rvBottomSheetSelection;

    public TextView titleView;

    static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Leaves the choice of store to ViewModelStoreHelper.requireViewModelStore, and the
            // store it returns decides how long the view model lives.
            return ViewModelStoreHelper.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }
    }

    static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Fragment fragment;

        CreationExtrasProvider(Function0 function0, Fragment fragment) {
            super(0);
            this.extrasProducer = function0;
            this.fragment = fragment;
        }

        @Override
        public CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.extrasProducer;
            // Uses the producer's extras only when a producer exists and returns non-null, and
            // otherwise the activity's default extras. viewModelDelegate passes null here, so the
            // activity's defaults are always used for it.
            return (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : creationExtras;
        }
    }

    static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Throws NullPointerException carrying that label if the activity returns no factory.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        int i;
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        // The fallback title applies only when there is no arguments bundle at all. A bundle that
        // lacks the key yields 0, the Bundle.getInt default.
        if (arguments != null) {
            i = arguments.getInt("FILTER_TITLE_RES_ID");
        } else {
            i = R.string.lab_results_filter_bottomsheet_selection_title;
        }
        Bundle arguments2 = getArguments();
        // Same rule for the icon: the fallback drawable is used only when getArguments returns
        // null.
        int iconResId = arguments2 != null ? arguments2.getInt("FILTER_ICON_RES_ID") : R.drawable.labs_sdk_test_results_filter_icon;
        // onViewCreated runs before onActivityCreated, so these fields are normally set. The
        // throws below are reached only when a view was never bound.
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(i);
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageResource(iconResId);
                // Both observers are tied to the view lifecycle, so delivery stops when the
                // sheet's view is destroyed. Each observer gets this sheet and an integer for its
                // constructor.
                getViewModel().filterOptionsEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 28));
                getViewModel().filterIndexEvent.observe(getViewLifecycleOwner(), new app.ui.appointments2.ObserverDispatcher(this, 27));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivBottomSheetIcon");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvBottomSheetTitle");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.labs_sdk_fragment_bottomsheet_selection, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup fails with a NullPointerException naming the id if the layout lacks that
        // view, so no field is left null.
        View findViewById = view.findViewById(R.id.tvBottomSheetTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvBottomSheetTitle)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivBottomSheetIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.ivBottomSheetIcon)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.rvBottomSheetSelection);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.rvBottomSheetSelection)");
        this.rvBottomSheetSelection = (RecyclerView) findViewById3;
    }

    /**
     * A pick has been shown in the list; the sheet closes so the results behind it show the new
     * filter.
     */
    public final void applySelection() {
        dismiss();
    }

    /**
     * The same index goes to filterIndexEvent and then to filterCountEvent. Keep that order if observers
     * of one read the other.
     */
    @Override
    public final void onEvent(int i) {
        FilterEventsViewModel viewModel = getViewModel();
        // setValue must run on the main thread and delivers at once to active observers, including
        // this sheet's own filterIndexEvent observer.
        viewModel.filterIndexEvent.setValue(i);
        viewModel.filterCountEvent.setValue(i);
    }

    public final FilterEventsViewModel getViewModel() {
        // The first call creates or fetches the view model. requireActivity inside the providers
        // throws IllegalStateException if the sheet is not attached.
        return (FilterEventsViewModel) this.viewModelDelegate.getValue();
    }
}
