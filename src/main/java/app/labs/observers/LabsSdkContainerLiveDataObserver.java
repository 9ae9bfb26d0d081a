/*
 * Reacts to state changes in the lab-results flow hosted by a LabsSdkContainerFragment. One
 * onChanged switch handles every kind. Kind 0 receives the SDK input, stores it with resource
 * headers on the filter view model and starts the load for the requested results type. Other kinds
 * load comparisons or PDFs, update the toolbar entry on the navigation stack, mirror the loading
 * flag, post analytics, announce a title for accessibility, or store screen data and add the
 * matching child fragment. Kind 4 reads the sdkData that kind 0 stores and throws without it.
 */
package app.labs.observers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import labs.results.ui.BaseLabResultsFragment;

import kotlin.collections.CollectionsKt;

import familymembers.DataCombiner;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.data.repository.LabsSdkRepository;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;
import com.obnetec.labssdk.ui.labresults.view.LabsSdkLabResultsFragment;
import com.obnetec.labssdk.ui.main.view.LabsSdkContainerFragment;

import container.ContainerViewModel;
import container.LabResultsErrorHandler;
import container.HandleTrackingError;
import container.LabResultsViewModel;
import container.LabsHeaderAttacher;
import container.TestsHeaderAttacher;
import container.IrregularitiesResultsHandler;
import container.ShowLabTracking;

import functions.MappingFunction;

import labresults.TrackedConsumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import labs.irregularities.IrregularitiesFragment;

import kotlin.jvm.internal.Intrinsics;

import labresults.ResultConsumer;
import labresults.TrackedConsumer;

import io.reactivex.schedulers.Schedulers;

import app.labs.filter.LabResultFilter;

import tracking.ScreenName;
import tracking.TrackingEvent;

import kotlin.Pair;

import java.util.HashMap;
import java.util.List;

// Each instance serves one LiveData of the container, chosen by observerKind.
public final class LabsSdkContainerLiveDataObserver implements Observer {
    /**
     * Selects the branch of onChanged: 0 to 7 have their own case, and any other value takes the
     * default branch, which opens the irregularities screen.
     */
    public final int observerKind;
    /**
     * Host fragment: its view models hold the shared state, and its child fragment manager
     * receives the screens added here.
     */
    public final LabsSdkContainerFragment container;

    public LabsSdkContainerLiveDataObserver(LabsSdkContainerFragment labsSdkContainerFragment, int kind) {
        this.observerKind = kind;
        this.container = labsSdkContainerFragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (observerKind) {
            case 0: {
                LabsSdkContainerFragment fragment = container;
                LabsSdkData data = (LabsSdkData) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LabResultsViewModel viewModel = fragment.getFilterViewModel();
                Intrinsics.checkNotNullExpressionValue(data, "it");
                // The three headers are read from the fragment's resources, so the view model
                // stores ready strings rather than resource ids.
                String labsTestsHeader = fragment.getResources().getString(R.string.labs_sdk_labs_tests_header);
                Intrinsics.checkNotNullExpressionValue(labsTestsHeader, "resources.getString(R.st\u2026bs_sdk_labs_tests_header)");
                String compareCurrentTestHeader = fragment.getResources().getString(R.string.labs_sdk_compare_current_test_header);
                Intrinsics.checkNotNullExpressionValue(compareCurrentTestHeader, "resources.getString(R.st\u2026pare_current_test_header)");
                String compareToHeader = fragment.getResources().getString(R.string.labs_sdk_compare_compare_to_header);
                Intrinsics.checkNotNullExpressionValue(compareToHeader, "resources.getString(R.st\u2026ompare_compare_to_header)");
                // Stored before the switch because branches 2 and 3 below read sdkData back from
                // the view model and throw if it is unset.
                viewModel.sdkData = data;
                viewModel.labsTestsHeader = labsTestsHeader;
                viewModel.compareCurrentTestHeader = compareCurrentTestHeader;
                viewModel.compareToTestHeader = compareToHeader;
                LabsSdkResultsType labResultsType = data.getLabResultsType();
                // The switch-map array turns the results type's ordinal into a case number. A type
                // with no entry reads 0 and, like entry 1, loads the plain lab results.
                switch (LabResultsViewModel.WhenMappings.$SwitchMap$com$obnetec$labssdk$sdk$model$LabsSdkResultsType[labResultsType.ordinal()]) {
                    case 1:
                        viewModel.loadLabResults();
                        break;
                    case 2: {
                        // Irregularities path: the loading flag goes up, then the irregularity
                        // results and the tracked tests are fetched together.
                        viewModel.loadingEvent.setValue(Boolean.TRUE);
                        CompositeDisposable disposables = viewModel.disposables;
                        LabsSdkData sdkData = viewModel.sdkData;
                        if (sdkData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                            throw null;
                        }
                        LabsSdkRepository repository = sdkData.getRepository();
                        LabsSdkData requestSdkData = viewModel.sdkData;
                        if (requestSdkData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                            throw null;
                        }
                        // The request data is passed as received. Results go through
                        // uiWithDateMapper first, then LabsHeaderAttacher.
                        Single irregularityResults = repository.loadLabIrregularityResults(requestSdkData.getRequestData())
                                .map(viewModel.uiWithDateMapper);
                        LabsHeaderAttacher mapResults = new LabsHeaderAttacher(viewModel);
                        // Single.zip waits for both sources and joins them with
                        // DataCombiner.trackedTestsPair; if either fails, the error handler runs
                        // instead. Only the irregularity source is put on the io scheduler here,
                        // and trackedTestsMapper runs before the hop to the main thread.
                        Single request = Single.zip(irregularityResults.map(new MappingFunction(mapResults, 2))
                                        .subscribeOn(Schedulers.io()), viewModel.loadTrackedTests(), DataCombiner.trackedTestsPair)
                                .map(viewModel.trackedTestsMapper)
                                .observeOn(AndroidSchedulers.mainThread());
                        IrregularitiesResultsHandler showResults = new IrregularitiesResultsHandler(viewModel);
                        ResultConsumer onSuccess = new ResultConsumer(showResults, 3);
                        LabResultsErrorHandler handleError = new LabResultsErrorHandler(viewModel);
                        TrackedConsumer onError = new TrackedConsumer(handleError, 3);
                        // Success goes to IrregularitiesResultsHandler and failure to
                        // LabResultsErrorHandler. The observer joins the view model's disposables,
                        // so it is cancelled with them.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        request.subscribe(observer);
                        disposables.add(observer);
                        break;
                    }
                    case 3: {
                        viewModel.loadingEvent.setValue(Boolean.TRUE);
                        CompositeDisposable disposables = viewModel.disposables;
                        LabsSdkData sdkData = viewModel.sdkData;
                        if (sdkData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                            throw null;
                        }
                        LabsSdkRepository repository = sdkData.getRepository();
                        LabsSdkData codeSdkData = viewModel.sdkData;
                        if (codeSdkData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                            throw null;
                        }
                        int memberIdCode = codeSdkData.getRequestData().getMemberIdCode();
                        LabsSdkData numberSdkData = viewModel.sdkData;
                        if (numberSdkData == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                            throw null;
                        }
                        // Tracked-tests path: the member id code and number from the request data
                        // are the call's arguments. observeOn sits before both mappers, so only
                        // the fetch runs on io. uiWithDateAndTrackingMapper and
                        // TestsHeaderAttacher run on the main thread.
                        Single trackedTests = repository.getTrackedTests(memberIdCode,
                                        numberSdkData.getRequestData().getMemberIdNumber())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(viewModel.uiWithDateAndTrackingMapper);
                        TestsHeaderAttacher mapTrackedTests = new TestsHeaderAttacher(viewModel);
                        Single request = trackedTests.map(new MappingFunction(mapTrackedTests, 1));
                        ShowLabTracking showTrackedTests = new ShowLabTracking(viewModel);
                        // Here TrackedConsumer wraps the success handler ShowLabTracking and
                        // ResultConsumer wraps HandleTrackingError, the reverse of the
                        // irregularities path.
                        TrackedConsumer onSuccess = new TrackedConsumer(showTrackedTests, 2);
                        HandleTrackingError handleError = new HandleTrackingError(viewModel);
                        ResultConsumer onError = new ResultConsumer(handleError, 9);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        request.subscribe(observer);
                        disposables.add(observer);
                        break;
                    }
                    default:
                        viewModel.loadLabResults();
                        break;
                }
                fragment.getResultsViewModel();
                Intrinsics.checkNotNullParameter(data.getProperties(), "props");
                return;
            }
            // Only pair.getFirst(), the selected item, is used; pair.getSecond() is ignored.
            case 1: {
                LabsSdkContainerFragment fragment = container;
                Pair pair = (Pair) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LabResultsViewModel viewModel = fragment.getFilterViewModel();
                // Unlike the comparison kind of LabsSdkContainerActionObserver, this branch posts
                // no analytics; it only starts the load for the item.
                LabsSdkLabResultUIData item = (LabsSdkLabResultUIData) pair.getFirst();
                Intrinsics.checkNotNullParameter(item, "item");
                viewModel.loadComparison(item);
                return;
            }
            case 2: {
                LabsSdkContainerFragment fragment = container;
                Boolean value = (Boolean) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LabResultsViewModel viewModel = fragment.getFilterViewModel();
                Intrinsics.checkNotNullExpressionValue(value, "it");
                boolean booleanValue = value;
                // The top navigation entry is replaced, not added. It is popped and rebuilt with
                // the new flag as the third toolbar value, keeping screen type and graph-button
                // visibility. It is then pushed back with its results type, so the depth is
                // unchanged. The stack must hold at least one entry.
                Pair toolbarEntry = viewModel.navigationStack.pop();
                LabsSdkToolbarData toolbarData = (LabsSdkToolbarData) toolbarEntry.getSecond();
                LabsSdkToolbarData updatedToolbarData = new LabsSdkToolbarData(toolbarData.getScreenType(),
                        toolbarData.isGraphButtonVisible(), booleanValue);
                viewModel.navigationStack.push(new Pair<>((LabsSdkResultsType) toolbarEntry.getFirst(), updatedToolbarData));
                // toolbarChangePending is cleared before the updated data is published on
                // toolbarEvent.
                viewModel.toolbarChangePending = false;
                viewModel.toolbarEvent.setValue(updatedToolbarData);
                return;
            }
            case 3: {
                LabsSdkContainerFragment fragment = container;
                Boolean value = (Boolean) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ContainerViewModel mainViewModel = fragment.getMainViewModel();
                Intrinsics.checkNotNullExpressionValue(value, "it");
                boolean booleanValue = value;
                // Copies the received flag unchanged into the main view model's loading state.
                mainViewModel.loading.setValue(booleanValue);
                return;
            }
            case 4: {
                LabsSdkContainerFragment fragment = container;
                Pair pair = (Pair) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.dispatchEventHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
                    throw null;
                }
                // The save-and-share click is posted first, so it is sent even if a later step
                // throws.
                fragment.getMainViewModel().analyticsEvent.setValue(new Pair<>(TrackingEvent.LR_SAVE_AND_SHARE_BUTTON_CLICK, null));
                LabResultsViewModel viewModel = fragment.getFilterViewModel();
                Intrinsics.checkNotNullExpressionValue(pair, "it");
                boolean shouldShare = true;
                // The first element must be a non-null LabResultFilter, or the cast or ordinal
                // call throws. Ordinal 2 or any higher one also resets shouldShare to false.
                int ordinal = ((LabResultFilter) pair.getFirst()).ordinal();
                // shouldShare, the report's irregular_only flag, ends up true only for ordinal 1
                // (IRREGULAR_RESULTS).
                if (ordinal == 0 || ordinal != 1) {
                    shouldShare = false;
                }
                LabsSdkRequestData requestData = (LabsSdkRequestData) pair.getSecond();
                // A null pair.getSecond() passes a null request id. No test id is given on this path.
                String requestId = requestData != null ? requestData.getRequestId() : null;
                LabsSdkData sdkData = viewModel.sdkData;
                if (sdkData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                    throw null;
                }
                // The partial flag comes from sdkData, which kind 0 stores. If that has not
                // happened, this branch throws before any PDF load.
                viewModel.loadLabResultsPdf(requestId, null, shouldShare, sdkData.isPartial());
                return;
            }
            case 5: {
                LabsSdkContainerFragment fragment = container;
                Pair pair = (Pair) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.dispatchEventHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
                    throw null;
                }
                ContainerViewModel mainViewModel = fragment.getMainViewModel();
                LabsSdkLabResultUIData item = (LabsSdkLabResultUIData) pair.getFirst();
                ScreenName screenName = (ScreenName) pair.getSecond();
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(screenName, "screenName");
                HashMap<String, String> map = new HashMap<>();
                String testDesc = item.getTestDesc();
                if (testDesc != null) {
                    map.put("test_desc", testDesc);
                }
                // Picks the show-more event by screen: ordinal 0 LR, 1 IS, 2 LRDC, 3 TRS. Any
                // higher ordinal posts nothing.
                int ordinal = screenName.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                mainViewModel.analyticsEvent.setValue(new Pair<>(TrackingEvent.TRS_SHOW_MORE_BUTTON_CLICK, map));
                            }
                        } else {
                            mainViewModel.analyticsEvent.setValue(new Pair<>(TrackingEvent.LRDC_SHOW_MORE_BUTTON_CLICK, map));
                        }
                    } else {
                        mainViewModel.analyticsEvent.setValue(new Pair<>(TrackingEvent.IS_SHOW_MORE_BUTTON_CLICK, map));
                    }
                } else {
                    mainViewModel.analyticsEvent.setValue(new Pair<>(TrackingEvent.LR_SHOW_MORE_BUTTON_CLICK, map));
                }
                return;
            }
            case 6: {
                Fragment fragment = container;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
                // Only the last child in the child fragment manager counts. With no children,
                // lastOrNull gives null, the instanceof check fails and nothing is announced.
                Fragment lastFragment = CollectionsKt.lastOrNull(fragments);
                if (lastFragment instanceof BaseLabResultsFragment) {
                    BaseLabResultsFragment resultsFragment = (BaseLabResultsFragment) lastFragment;
                    View view = resultsFragment.getAccessibilityView();
                    LabsSdkLabResultsScreenData data = resultsFragment.getLabResultsData();
                    // When that fragment has no lab-results data, null is passed as the text to
                    // announce.
                    view.announceForAccessibility(data != null ? data.getTitleToAnnounce() : null);
                }
                return;
            }
            case 7: {
                LabsSdkContainerFragment fragment = container;
                LabsSdkLabResultsScreenData data = (LabsSdkLabResultsScreenData) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(data, "it");
                // The results view model gets the data before LabsSdkLabResultsFragment is added
                // under the tag LabResultsFragment.
                fragment.getResultsViewModel().labResultsScreenData = data;
                fragment.addChildFragment(new LabsSdkLabResultsFragment(), "LabResultsFragment");
                return;
            }
            // Any kind outside 0 to 7 opens the irregularities screen with the given data.
            default: {
                LabsSdkContainerFragment fragment = container;
                LabsSdkLabResultsScreenData data = (LabsSdkLabResultsScreenData) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(data, "it");
                fragment.getResultsViewModel().irregularitiesScreenData = data;
                fragment.addChildFragment(new IrregularitiesFragment(), "LabsSdkIrregularitiesFragment");
                return;
            }
        }
    }
}
