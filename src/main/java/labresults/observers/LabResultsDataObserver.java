/*
 * Turns LiveData emissions into actions on the lab results fragment and its view models, and the
 * constructor's kind picks one of four behaviours. One branch passes a bare event on to the
 * fragment. One opens the filter bottom sheet and hands it the options. One sends a chosen filter,
 * with the current request data, to the screen view model. The last applies a newly picked filter
 * index: it updates the title and header from the option list, then filters a copy of the loaded
 * entries and builds the header on the io scheduler, and the outcome comes back on the main
 * thread.
 */
package labresults.observers;

import labresults.ResultMapper;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.ui.labresults.view.LabResultsFilterSheet;
import com.obnetec.labssdk.ui.labresults.view.LabsSdkLabResultsFragment;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.labs.filter.LabResultFilter;

import labresults.ErrorHandler;
import labresults.FilterEventsViewModel;
import labresults.FilterResultsFunction;
import labresults.HeaderMapFunction;
import labresults.LabResultsFilterViewModel;
import labresults.LabResultsViewModel;
import labresults.ResultConsumer;
import labresults.ResultsLoadedHandler;
import labresults.TrackedConsumer;

import labs.results.ui.BaseLabResultsFragment;

import io.reactivex.Single;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

/**
 * One observer type serves several streams, and kind fixes what each value must be: null for 0, a
 * Pair of list and number for 1, a LabResultFilter for 2, an Integer otherwise. A value of the
 * wrong type throws ClassCastException.
 */
public final class LabResultsDataObserver implements Observer {
    /**
     * Cases 0, 1 and 2 match exactly, and any other value falls through to the default
     * index-selection branch.
     */
    public final int kind;
    public final LabsSdkLabResultsFragment fragment;

    public LabResultsDataObserver(LabsSdkLabResultsFragment labsSdkLabResultsFragment, int kind) {
        this.kind = kind;
        this.fragment = labsSdkLabResultsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseLabResultsFragment baseFragment = this.fragment;
                Void event = (Void) obj;
                LabsSdkLabResultsFragment.Companion companion = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // The event carries no value, so only its arrival matters here.
                baseFragment.sendLabEvent();
                return;
            case 1:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment = this.fragment;
                Pair eventPair = (Pair) obj;
                LabsSdkLabResultsFragment.Companion companion1 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment, "this$0");
                List options = (List) eventPair.getFirst();
                // The index is unboxed through Number, so a null second element throws.
                int selectedIndex = ((Number) eventPair.getSecond()).intValue();
                labsSdkLabResultsFragment.getParentFragmentManager();
                int titleResId = R.string.lab_results_filter_bottomsheet_selection_title;
                int iconResId = R.drawable.labs_sdk_test_results_filter_icon;
                LabResultsFilterSheet filterSheet = new LabResultsFilterSheet();
                Bundle bundle = new Bundle();
                // The title and icon go to the sheet as resource IDs in its arguments bundle, not
                // as resolved strings or drawables.
                bundle.putInt("FILTER_TITLE_RES_ID", titleResId);
                bundle.putInt("FILTER_ICON_RES_ID", iconResId);
                filterSheet.setArguments(bundle);
                filterSheet.show(labsSdkLabResultsFragment.getParentFragmentManager(), null);
                FilterEventsViewModel filterEventsViewModel = labsSdkLabResultsFragment.getSharedViewModel();
                Pair filterOptions = new Pair<>(options, selectedIndex);
                // show() only schedules the sheet's fragment transaction, so these options and
                // this index are posted before the sheet is attached.
                filterEventsViewModel.filterOptionsEvent.setValue(filterOptions);
                return;
            case 2:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment2 = this.fragment;
                LabResultFilter labResultFilter = (LabResultFilter) obj;
                LabsSdkLabResultsFragment.Companion companion2 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment2, "this$0");
                LabResultsViewModel screenViewModel = labsSdkLabResultsFragment2.getScreenViewModel();
                LabsSdkLabResultsScreenData labResultsData = labsSdkLabResultsFragment2.getLabResultsData();
                // If no screen data has loaded yet, the filter is sent with null as the pair's
                // second element.
                screenViewModel.filterEvent.setValue(new Pair<>(labResultFilter, labResultsData != null ? labResultsData.getRequestData() : null));
                return;
            default:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment3 = this.fragment;
                Integer num = (Integer) obj;
                LabsSdkLabResultsFragment.Companion companion3 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment3, "this$0");
                // A manual pick turns off the default filter before the new index is applied.
                labsSdkLabResultsFragment3.useDefaultFilter = false;
                LabResultsFilterViewModel labResultsViewModel = labsSdkLabResultsFragment3.getLabResultsViewModel();
                Intrinsics.checkNotNullExpressionValue(num, "it");
                int index = num;
                HashMap<String, Integer> favStateList = labsSdkLabResultsFragment3.favStateList;
                Intrinsics.checkNotNullParameter(favStateList, "favStateList");
                // The index is stored first because the header lookup below reads
                // selectedFilterIndex and not the local value, so title and header take the same
                // option. Example: index 2 with three options uses the third pair's second element
                // for both, while index 3 throws IndexOutOfBoundsException.
                labResultsViewModel.selectedFilterIndex = index;
                SingleLiveEvent labelEvent = labResultsViewModel.titleEvent;
                List filterOptionsList = labResultsViewModel.filterOptionsList;
                // filterOptionsList is a late-initialized property, and reading it before it is
                // set throws UninitializedPropertyAccessException.
                if (filterOptionsList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterOptionsList");
                    throw null;
                }
                labelEvent.setValue(((Pair) filterOptionsList.get(index)).getSecond());
                SingleLiveEvent changedEvent = labResultsViewModel.headerTextEvent;
                List filterOptionsList2 = labResultsViewModel.filterOptionsList;
                if (filterOptionsList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterOptionsList");
                    throw null;
                }
                changedEvent.setValue(((Pair) filterOptionsList2.get(labResultsViewModel.selectedFilterIndex)).getSecond());
                List<LabsSdkLabResultUIData> entries = labResultsViewModel.getLabResultsData().getEntries();
                List list = null;
                if (entries != null) {
                    // Filtering runs on a copy, so later changes to the entries list don't reach
                    // the running pipeline.
                    list = CollectionsKt.toList(entries);
                }
                // With no entries, nothing is filtered and no loading state is raised, though the
                // title and header were still updated above.
                if (list != null) {
                    SingleLiveEvent<Boolean> loadingEvent = labResultsViewModel.loadingEvent;
                    Boolean bool = Boolean.TRUE;
                    // Loading is set on the calling thread before the work is subscribed, so the
                    // indicator comes up before any background step starts.
                    loadingEvent.setValue(bool);
                    CompositeDisposable disposables = labResultsViewModel.disposables;
                    // A constant true seeds the chain, so the filter and header steps can run as
                    // map stages.
                    Single single = Single.just(bool);
                    Single filtered = single.map(new ResultMapper(new FilterResultsFunction(labResultsViewModel, list, favStateList), 0));
                    HeaderMapFunction headerMapFunction = new HeaderMapFunction(labResultsViewModel);
                    // subscribeOn moves both map steps onto the io scheduler, and observeOn brings
                    // their result back to the main thread, where the consumers run.
                    Single scheduled = filtered.map(new ResultMapper(headerMapFunction, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResultConsumer resultConsumer = new ResultConsumer(new ResultsLoadedHandler(labResultsViewModel), 0);
                    ErrorHandler errorHandler = new ErrorHandler(labResultsViewModel);
                    TrackedConsumer errorConsumer = new TrackedConsumer(errorHandler, 0);
                    // Success and error consumers are paired, so a failure in either map step
                    // reaches the error handler.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                    scheduled.subscribe(observer);
                    // Putting the observer into the view model's disposables lets it be disposed
                    // along with that container.
                    disposables.add(observer);
                }
                return;
        }
    }
}
