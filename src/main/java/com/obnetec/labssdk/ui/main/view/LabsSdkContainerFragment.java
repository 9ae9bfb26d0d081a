/*
 * Hosts the SDK's screens as child fragments in R.id.sdk_content_container and wires three view
 * models to observers. ContainerViewModel and labresults.LabResultsViewModel use the store from
 * ViewModelStoreHelper with the activity's default factory and extras.
 * container.LabResultsViewModel (filterViewModel) lives in this fragment's own store and is built
 * by the ViewModelFactory that onCreate takes from the LabsSDK component. onCreate must therefore
 * run before the filter view model is first read, and onActivityCreated reads it when it
 * subscribes to the LiveData of all three. addChildFragment stacks each new child on the back
 * stack, and when accessibility is on, a listener watches that back stack.
 */
package com.obnetec.labssdk.ui.main.view;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.sdk.common.LabsSDK;

import app.labs.observers.AccessibilityBackStackListener;
import app.labs.observers.LabsResultsObserver;
import app.labs.observers.LabsSdkContainerActionObserver;
import app.labs.observers.LabsSdkContainerLiveDataObserver;

import accessibility.AccessibilityUtils;
import app.common2.EmptyHolder;

import container.ContainerViewModel;
import container.LabResultsViewModel;

import events.DispatchEventHelper;

import viewmodel.ViewModelFactory;

import helpers.ViewModelStoreHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import java.util.ArrayList;

public final class LabsSdkContainerFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Injected in onCreate from the SDK's main module and null until then; dispatchEventHelper
     * follows the same rule.
     */
    public EmptyHolder showFileUtil;

    public DispatchEventHelper dispatchEventHelper;

    /**
     * Set in onCreate. ViewModelFactoryGetter reads it when filterViewModel is first resolved and
     * throws if it is still null.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Holds container.LabResultsViewModel, a different class from the
     * labresults.LabResultsViewModel in resultsViewModel, even though both share a simple name.
     */
    public final ViewModelLazy filterViewModel;

    /**
     * Created on the first getMainViewModel call, with the helper's store and the activity's
     * default factory and extras, the same arrangement as resultsViewModel.
     */
    public final ViewModelLazy mainViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContainerViewModel.class), new StoreProvider(this), new CreationExtrasProvider(null, this), new FactoryProvider(this));

    public final ViewModelLazy resultsViewModel;

    /**
     * Only builds lazies here, and no view model is created until a getter runs. At construction
     * there is no activity yet for requireActivity, and the injected factory is still null.
     */
    public LabsSdkContainerFragment() {
        ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter();
        // FragmentProvider returns this fragment and StoreOwnerProvider wraps it as the store
        // owner. The lazy is built with LazyThreadSafetyMode.NONE, so it does no locking and must
        // be read from one thread at a time.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Scoped to this fragment and built by the injected factory
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.filterViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LabResultsViewModel.class), new ViewModelStoreProvider(lazy), new ViewModelCreationExtrasProvider(null, lazy), viewModelFactoryGetter);
        // Uses the Parent providers, which repeat the mainViewModel logic, so this view model
        // resolves the same way as mainViewModel.
        this.resultsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(labresults.LabResultsViewModel.class), new ParentStoreProvider(this), new ParentCreationExtrasProvider(null, this), new ParentFactoryProvider(this));
    }

    /**
     * Adds rather than replaces, so earlier children stay in the container under the new one, and
     * addToBackStack(null) lets a back press pop it. commit only schedules the transaction and
     * throws IllegalStateException once state has been saved. str becomes the fragment's tag for
     * findFragmentByTag.
     */
    public final void addChildFragment(Fragment fragment, String str) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
        backStackRecord.add(R.id.sdk_content_container, fragment, str);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
    }

    public final labresults.LabResultsViewModel getResultsViewModel() {
        // The first call creates or fetches the view model through the parent-style providers.
        return (labresults.LabResultsViewModel) this.resultsViewModel.getValue();
    }

    public final ContainerViewModel getMainViewModel() {
        return (ContainerViewModel) this.mainViewModel.getValue();
    }

    public final LabResultsViewModel getFilterViewModel() {
        // The first call needs viewModelFactory, so it throws if onCreate has not yet run.
        return (LabResultsViewModel) this.filterViewModel.getValue();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Every observer is tied to the view lifecycle, so none receives values after the view is
        // destroyed, and each takes this fragment and an integer for its constructor. The first
        // getter calls here create the view models. onCreate has already set the factory that the
        // filter view model needs.
        getMainViewModel().sdkData.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 0));
        getMainViewModel().navigateBackEvent.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 3));
        getMainViewModel().dismissEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 6));
        getMainViewModel().retryEvent.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 6));
        // These events come from container.LabResultsViewModel, the one scoped to this fragment's
        // own store.
        getFilterViewModel().labResultsScreenEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 7));
        getFilterViewModel().irregularitiesScreenEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 8));
        getFilterViewModel().toolbarEvent.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 7));
        getFilterViewModel().trackingScreenEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 7));
        getFilterViewModel().compareScreenEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 8));
        getFilterViewModel().errorEvent.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 8));
        // These updates come from labresults.LabResultsViewModel, resolved through the helper's
        // store.
        getResultsViewModel().filteredResultsUpdate.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 0));
        getResultsViewModel().resultsUpdate.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 0));
        getResultsViewModel().groupedResultsUpdate.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 1));
        getResultsViewModel().sortedResultsUpdate.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 1));
        getResultsViewModel().trackingUpdate.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 1));
        getResultsViewModel().trackingFlagEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 2));
        getResultsViewModel().filterOptionEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 2));
        getFilterViewModel().pdfPreviewEvent.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 2));
        // Both filterViewModel and resultsViewModel expose a loadingEvent, and each gets its own
        // observer.
        getFilterViewModel().loadingEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 3));
        getResultsViewModel().loadingEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 3));
        getResultsViewModel().filterEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 4));
        getResultsViewModel().headerTextEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 4));
        getResultsViewModel().resetEvent.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 4));
        getResultsViewModel().detailEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 5));
        getFilterViewModel().selectedItemEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerActionObserver(this, 5));
        getMainViewModel().message.observe(getViewLifecycleOwner(), new LabsResultsObserver(this, 5));
        getFilterViewModel().refreshEvent.observe(getViewLifecycleOwner(), new LabsSdkContainerLiveDataObserver(this, 6));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LabsSDK labsSDK = LabsSDK.INSTANCE;
        // All three come from the SDK singleton's component. viewModelFactory must be set here
        // before any getFilterViewModel call.
        this.viewModelFactory = labsSDK.getDiComponent$labssdk_debug().getViewModelModule().getViewModelFactory();
        this.showFileUtil = labsSDK.getDiComponent$labssdk_debug().getMainModule().getLabsSdkShowFileUtil();
        this.dispatchEventHelper = labsSDK.getDiComponent$labssdk_debug().getMainModule().getLabsSdkDispatchEventHelper();
        AccessibilityUtils.Companion companion = AccessibilityUtils.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The check runs once per creation, so turning accessibility on later adds no listener
        // until this fragment is created again.
        if (companion.isAccessibilityEnabled(requireContext)) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            AccessibilityBackStackListener accessibilityBackStackListener = new AccessibilityBackStackListener(childFragmentManager);
            // Registered on the child manager, so it sees only changes to this fragment's own back
            // stack, such as those from addChildFragment.
            childFragmentManager.addOnBackStackChangedListener(accessibilityBackStackListener);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view.
        return layoutInflater.inflate(R.layout.labs_sdk_container_fragment, viewGroup, false);
    }

    /**
     * Supplies the store for mainViewModel: whatever ViewModelStoreHelper returns for this
     * fragment.
     */
    public final class StoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        StoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreHelper.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }
    }

    public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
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
            // The producer is null for mainViewModel, so this always falls back to the activity's
            // default extras.
            return (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : creationExtras;
        }
    }

    static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        FactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Throws NullPointerException with that label if the activity has no default factory.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Same logic as StoreProvider, here serving resultsViewModel.
     */
    public final class ParentStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        ParentStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreHelper.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }
    }

    /**
     * Same logic as CreationExtrasProvider. The producer passed is null, so the activity's default
     * extras always apply.
     */
    public final class ParentCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Fragment fragment;

        ParentCreationExtrasProvider(Function0 function0, Fragment fragment) {
            super(0);
            this.extrasProducer = function0;
            this.fragment = fragment;
        }

        @Override
        public CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.extrasProducer;
            return (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : creationExtras;
        }
    }

    /**
     * Same logic as FactoryProvider, serving resultsViewModel.
     */
    static final class ParentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        ParentFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns the fragment it was given, this container, as the owner source for filterViewModel.
     */
    public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        final Function0 provider;

        StoreOwnerProvider(Function0 function0) {
            super(0);
            this.provider = function0;
        }

        @Override
        public ViewModelStoreOwner invoke() {
            // The cast holds because a Fragment is a ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    public final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy $owner$delegate;

        ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public Object invoke() {
            // Reading the lazy resolves the owner once. The store is this fragment's own, so the
            // view model is cleared when this fragment is finally destroyed rather than with the
            // activity.
            return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        }
    }

    public final class ViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final Lazy $owner$delegate;

        ViewModelCreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.extrasProducer = function0;
            this.$owner$delegate = lazy;
        }

        @Override
        public CreationExtras invoke() {
            CreationExtras creationExtras;
            Function0 function0 = this.extrasProducer;
            // With the null producer passed here, the owner's extras are used. This fragment
            // implements HasDefaultViewModelProviderFactory, so its default extras apply, and
            // CreationExtras.Empty is only for owners that do not.
            if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                if (factoryOwner != null) {
                    creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
            }
            return creationExtras;
        }
    }

    public final class ViewModelFactoryGetter extends Lambda implements Function0 {
        ViewModelFactoryGetter() {
            super(0);
        }

        @Override
        public ViewModelFactory invoke() {
            // The field is read only when invoke runs, so the constructor can build this getter
            // before onCreate sets it. A read before onCreate throws
            // UninitializedPropertyAccessException.
            ViewModelFactory viewModelFactory = LabsSdkContainerFragment.this.viewModelFactory;
            if (viewModelFactory != null) {
                return viewModelFactory;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
    }
}
