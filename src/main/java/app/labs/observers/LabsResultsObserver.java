/*
 * Routes values from several LiveData streams of the lab results container fragment to matching
 * actions, with one instance per stream and switchId choosing the branch of onChanged that runs.
 * The branches share the fragment's view models. Analytics clicks go to the main view model's
 * analyticsEvent. Tracking toggles and English report requests start RxJava Singles whose
 * subscriptions are kept in the results view model's CompositeDisposable. Navigation, tab and
 * toolbar values update that view model's stack, screen data and events, and a preview branch
 * opens a produced file through a FileProvider URI and a chooser. Several branches need fragment
 * or view model properties such as dispatchEventHelper or sdkData to be set first, or they throw
 * UninitializedPropertyAccessException.
 */
package app.labs.observers;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.data.repository.LabsSdkRepository;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.sdk.misc.LabsSdkPreviewFile;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;
import com.obnetec.labssdk.ui.main.view.LabsSdkContainerFragment;

import tracking.ScreenName;
import tracking.TrackingEvent;
import kotlin.Pair;
import app.labs.ui2.LambdaConsumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import container.HandleLoadError;
import container.IgnoreTrackingResult;
import container.LabResultsViewModel;
import container.ContainerViewModel;
import container.LogToggleError;
import container.RequestPdfFile;
import container.ShowPreviewFile;
import container.TransformWrapper;
import labresults.ResultConsumer;
import labresults.TrackedConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

// One observer class for several container fragment events; switchId selects the handler.
@SuppressWarnings("NullableProblems")
public final class LabsResultsObserver implements Observer {

    /**
     * Branch selector fixed at construction. Values 0 to 7 have their own branch and any other
     * value takes the error state branch, so the number must match the value type of the observed
     * stream or the cast in onChanged fails with ClassCastException.
     */
    public final int switchId;
    /**
     * Fragment whose view models, activity and helper properties every branch reads.
     */
    public final LabsSdkContainerFragment fragment;

    /**
     * Holds no other state, so one instance serves any number of emissions of its stream.
     */
    public LabsResultsObserver(LabsSdkContainerFragment fragment, int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    /**
     * Value types by switchId: 0 is Pair(LabsSdkLabResultUIData, ScreenName); 1 is
     * ScreenName; 2 is Pair(LabsSdkPreviewFile, String authority); 3 is Throwable; 4 and 6
     * are Void; 5 is String tab name; 7 is LabsSdkToolbarData; any other is an Pair error
     * state.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void onChanged(Object value) {
        // LiveData delivers onChanged on the main thread, which lets each branch call setValue on
        // the view model events directly.
        switch (switchId) {
            case 0: {
                LabsSdkContainerFragment container = fragment;
                Pair pair = (Pair) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");

                // The helper must be set before this branch runs; if it is not, the exception is
                // thrown before any analytics or network work starts.
                if (container.dispatchEventHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
                    throw null;
                }

                // getMainViewModel supplies the analytics event, while getFilterViewModel further
                // down supplies the tracking request state; they are objects of different view
                // model types.
                ContainerViewModel viewModelIfExists = container.getMainViewModel();
                LabsSdkLabResultUIData labResultUIData = (LabsSdkLabResultUIData) pair.getFirst();
                ScreenName screenName = (ScreenName) pair.getSecond();

                Intrinsics.checkNotNullParameter(labResultUIData, "item");
                Intrinsics.checkNotNullParameter(screenName, "screenName");

                // Analytics parameters carry test_desc only when the item has a description;
                // otherwise an empty map is still sent with the event.
                HashMap params = new HashMap();
                String testDesc = labResultUIData.getTestDesc();
                if (testDesc != null) {
                    params.put("test_desc", testDesc);
                }

                // Ordinal 0 posts the LR click event, ordinal 1 the IS event and ordinal 3 the TRS
                // event; ordinal 2 and any later ordinal post nothing, though the tracking toggle
                // below still runs. For example, a screen at ordinal 3 sends
                // TRS_SHOW_TRACKED_RESULTS_BUTTON_CLICK with the map built above.
                int orderCode = screenName.ordinal();

                if (orderCode != 0) {
                    if (orderCode != 1) {
                        if (orderCode == 3) {
                            SingleLiveEvent analyticsEvent = viewModelIfExists.analyticsEvent;
                            TrackingEvent trackingEvent = TrackingEvent.TRS_SHOW_TRACKED_RESULTS_BUTTON_CLICK;
                            Pair pairs = new Pair(trackingEvent, params);
                            analyticsEvent.setValue(pairs);
                        }
                    } else {
                        SingleLiveEvent analyticsEvent = viewModelIfExists.analyticsEvent;
                        TrackingEvent trackingEvent = TrackingEvent.IS_SHOW_TRACKED_RESULTS_BUTTON_CLICK;
                        Pair pairs = new Pair(trackingEvent, params);
                        analyticsEvent.setValue(pairs);
                    }
                } else {
                    SingleLiveEvent analyticsEvent = viewModelIfExists.analyticsEvent;
                    TrackingEvent trackingEvent = TrackingEvent.LR_SHOW_TRACKED_RESULTS_BUTTON_CLICK;
                    Pair pairs = new Pair(trackingEvent, params);
                    analyticsEvent.setValue(pairs);
                }

                // The item is read from the pair again for the toggle; without a test id the
                // branch ends after analytics and no request is made.
                LabResultsViewModel viewModel = container.getFilterViewModel();
                LabsSdkLabResultUIData labResultUIData2 = (LabsSdkLabResultUIData) pair.getFirst();

                Intrinsics.checkNotNullParameter(labResultUIData2, "item");
                String testId = labResultUIData2.getTestId();
                if (testId != null) {
                    CompositeDisposable disposables = viewModel.disposables;
                    LabsSdkData sdkData = viewModel.sdkData;
                    // sdkData is read and checked on each access; an unset value throws before the
                    // repository call.
                    if (sdkData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                        throw null;
                    }
                    LabsSdkRepository repository = sdkData.getRepository();
                    LabsSdkData sdkData2 = viewModel.sdkData;
                    if (sdkData2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                        throw null;
                    }
                    int memberIdCode = sdkData2.getRequestData().getMemberIdCode();
                    LabsSdkData sdkData3 = viewModel.sdkData;
                    if (sdkData3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                        throw null;
                    }
                    // The toggle request is keyed by the member id code and number from the
                    // request data plus the item's test id.
                    Single observable = repository.toggleTestTrackingState(memberIdCode, sdkData3.getRequestData().getMemberIdNumber(), testId);

                    // Network work runs on the io scheduler and results are delivered on the main
                    // thread, where the consumers run.
                    Single mainThread = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                    // Success and error results go to the IgnoreTrackingResult and LogToggleError
                    // handlers wrapped in consumers, and both are joined in one
                    // ConsumerSingleObserver that also acts as the Disposable kept below.
                    ResultConsumer onSuccess = new ResultConsumer(IgnoreTrackingResult.INSTANCE, 1);
                    TrackedConsumer onError = new TrackedConsumer(LogToggleError.INSTANCE, 8);
                    ConsumerSingleObserver subscribeWith = new ConsumerSingleObserver(onSuccess, onError);

                    // After subscribing, the observer is added to the view model's
                    // CompositeDisposable, so disposing that composite cancels a toggle still in
                    // flight; if the composite is already disposed, add disposes the observer at
                    // once.
                    mainThread.subscribe(subscribeWith);
                    disposables.add(subscribeWith);
                }
            }
            break;

            case 1: {
                LabsSdkContainerFragment container = fragment;
                // The ScreenName value is not read; each emission requests the report once.
                ScreenName screenName = (ScreenName) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");
                if (container.dispatchEventHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
                    throw null;
                }

                ContainerViewModel viewModelIfExists = container.getMainViewModel();
                // The report request event carries no parameter map.
                Pair pairs = new Pair(TrackingEvent.LR_ENGLISH_REPORT_REQUESTED, null);
                viewModelIfExists.analyticsEvent.setValue(pairs);

                LabResultsViewModel viewModel = container.getFilterViewModel();
                // Loading is signalled before the request starts; this branch does not clear it.
                viewModel.loadingEvent.setValue(true);
                CompositeDisposable disposables = viewModel.disposables;

                LabsSdkData sdkData = viewModel.sdkData;
                if (sdkData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                    throw null;
                }
                LabsSdkRepository repository = sdkData.getRepository();
                LabsSdkData sdkData2 = viewModel.sdkData;
                if (sdkData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                    throw null;
                }
                int memberIdCode = sdkData2.getRequestData().getMemberIdCode();

                LabsSdkData sdkData3 = viewModel.sdkData;
                if (sdkData3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                    throw null;
                }
                String memberIdNumber = sdkData3.getRequestData().getMemberIdNumber();

                LabsSdkData sdkData4 = viewModel.sdkData;
                if (sdkData4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                    throw null;
                }
                // The report is requested for the member id code and number and the app code, all
                // taken from sdkData.
                Single observable = repository.getEnglishReport(memberIdCode, memberIdNumber, sdkData4.getAppCode());

                RequestPdfFile requestPdfFile = new RequestPdfFile(viewModel);
                // The response is mapped through RequestPdfFile bound to this view model.
                // subscribeOn(computation) puts both the request subscription and that mapping on
                // the computation scheduler, and observeOn moves the result to the main thread.
                Single mainThread = observable.map(new TransformWrapper(requestPdfFile, 4)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

                // On success ShowPreviewFile receives the mapped value and on failure
                // HandleLoadError receives the throwable; both are bound to the same view model.
                ShowPreviewFile onSuccess = new ShowPreviewFile(viewModel);
                TrackedConsumer successConsumer = new TrackedConsumer(onSuccess, 7);
                HandleLoadError onError = new HandleLoadError(viewModel);
                LambdaConsumer errorConsumer = new LambdaConsumer(onError, 7);
                ConsumerSingleObserver subscribeWith = new ConsumerSingleObserver(successConsumer, errorConsumer);

                // The subscription joins the view model's CompositeDisposable, so disposing it
                // stops a report request still in progress.
                mainThread.subscribe(subscribeWith);
                disposables.add(subscribeWith);
            }
            break;

            case 2: {
                LabsSdkContainerFragment container = fragment;
                Pair dataPair = (Pair) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");
                // getActivity returns null when the fragment is not attached to an activity; the
                // value is then dropped and no preview is shown.
                FragmentActivity context = container.getActivity();
                if (context != null) {
                    // showFileUtil must be set before this branch runs; otherwise it throws before
                    // any intent is built.
                    if (container.showFileUtil == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("showFileUtil");
                        throw null;
                    }
                    LabsSdkPreviewFile labsSdkPreviewFile = (LabsSdkPreviewFile) dataPair.getFirst();
                    String authority = (String) dataPair.getSecond();

                    Intrinsics.checkNotNullParameter(labsSdkPreviewFile, "previewFile");
                    Intrinsics.checkNotNullParameter(authority, "authorityFileProvider");
                    // FileProvider turns the file into a content URI under the given authority; it
                    // throws IllegalArgumentException when the file lies outside the paths
                    // configured for that provider.
                    Uri uriForFile = FileProvider.getUriForFile(context, authority, labsSdkPreviewFile.getFile());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer app read the content
                    // URI; setFlags replaces any earlier flags with these two.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type comes from the preview file's type, so only apps that accept
                    // that type are offered for the view intent.
                    intent.setDataAndType(uriForFile, labsSdkPreviewFile.getFileType().getDataAndType());

                    // A chooser titled with the labs_open_pdf string is shown each time instead of
                    // going straight to a default handler.
                    context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.labs_open_pdf)));
                }
            }
            break;

            case 3: {
                LabsSdkContainerFragment container = fragment;
                // Only the emission matters; the throwable's content does not affect the back
                // step.
                Throwable throwable = (Throwable) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");
                LabResultsViewModel viewModel = container.getFilterViewModel();

                // The bottom entry of the stack is never popped, so with one or no entries nothing
                // happens. With three entries, one pop leaves two, and the new top's second
                // element supplies the toolbar data.
                if (viewModel.navigationStack.size() > 1) {
                    viewModel.navigationStack.pop();
                    // atRootScreen is set false after each pop, which keeps the tab branch from
                    // rewriting screen data until the flag is set true again.
                    viewModel.atRootScreen = false;

                    LabsSdkToolbarData toolbarData = viewModel.navigationStack.peek().getSecond();
                    viewModel.toolbarEvent.setValue(toolbarData);
                    // setValue dispatches at once, so toolbar observers receive the new data
                    // before the refresh event is triggered.
                    viewModel.refreshEvent.call();
                }
            }
            break;

            case 4: {
                LabsSdkContainerFragment container = fragment;
                Void aVoid = (Void) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");

                if (container.dispatchEventHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
                    throw null;
                }
                ContainerViewModel viewModelIfExists = container.getMainViewModel();
                // Only the analytics click is sent; the Void value carries nothing.
                Pair pairs = new Pair(TrackingEvent.LRDC_SHOW_TEST_INFO_BUTTON_CLICK, null);
                viewModelIfExists.analyticsEvent.setValue(pairs);
            }
            break;

            case 5: {
                LabsSdkContainerFragment container = fragment;
                String tabName = (String) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");
                LabResultsViewModel viewModel = container.getFilterViewModel();
                // A null tab name fails here before any state changes.
                Intrinsics.checkNotNullExpressionValue(tabName, "it");

                // Only the root screen reacts to tab changes; on a deeper screen the tab name is
                // dropped.
                if (viewModel.atRootScreen) {
                    // screenData is re-read before each getter and must be set; an unset value
                    // throws with a message that names modelToSendWhenSwitchFragment.
                    LabsSdkLabResultsScreenData model = viewModel.screenData;

                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    List<LabsSdkLabResultUIData> entries = model.getEntries();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    String doctorName = model.getDoctorName();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    Date testDate = model.getTestDate();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    Boolean isPartial = model.isPartial();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    Boolean hasCovidTest = model.getHasCovidTest();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    LabsSdkConfig properties = model.getProperties();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    LabsSdkRequestData requestData = model.getRequestData();

                    model = viewModel.screenData;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                        throw null;
                    }
                    boolean isTestTrackingError = model.isTestTrackingError();
                    // The new model copies every field of the current one and changes only the tab
                    // name, and it replaces screenData so later reads see the chosen tab.
                    LabsSdkLabResultsScreenData screenData = new LabsSdkLabResultsScreenData(entries, doctorName, testDate, isPartial, hasCovidTest, properties, requestData, isTestTrackingError, tabName);
                    viewModel.screenData = screenData;

                    // resultsType must be set; otherwise the branch throws after screenData has
                    // already been replaced.
                    LabsSdkResultsType moduleToSwitch = viewModel.resultsType;
                    if (moduleToSwitch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moduleToSwitch");
                        throw null;
                    }

                    // The when-mapping turns the type into a case: 1 (lab results) goes to
                    // labResultsScreenEvent, 2 (tracking) to trackingScreenEvent, 4 (compare) to
                    // compareScreenEvent and 5 (irregularities) to irregularitiesScreenEvent.
                    // 3 (graph) only keeps the updated model and emits nothing.
                    switch (new int[]{1, 5, 3, 4, 2}[moduleToSwitch.ordinal()]) {
                        // Worked example: a resultsType at ordinal 1 reads index 1 of the table,
                        // giving 5 and the irregularities event. An ordinal past 4 would index
                        // beyond the five-entry table and throw ArrayIndexOutOfBoundsException.
                        default:
                        case 0:
                        case 3: {

                        }
                        break;

                        case 1: {
                            SingleLiveEvent labResultsScreenEvent = viewModel.labResultsScreenEvent;
                            // The model is read back from screenData, so the event carries the
                            // rebuilt model with the new tab name.
                            model = viewModel.screenData;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                                throw null;
                            }
                            labResultsScreenEvent.setValue(model);
                        }
                        break;

                        case 2: {
                            SingleLiveEvent trackingScreenEvent = viewModel.trackingScreenEvent;
                            model = viewModel.screenData;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                                throw null;
                            }
                            trackingScreenEvent.setValue(model);
                        }
                        break;

                        case 4: {
                            SingleLiveEvent compareScreenEvent = viewModel.compareScreenEvent;
                            model = viewModel.screenData;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                                throw null;
                            }
                            compareScreenEvent.setValue(model);
                        }
                        break;

                        case 5: {
                            SingleLiveEvent irregularitiesScreenEvent = viewModel.irregularitiesScreenEvent;
                            model = viewModel.screenData;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("modelToSendWhenSwitchFragment");
                                throw null;
                            }
                            irregularitiesScreenEvent.setValue(model);
                        }
                    }
                }
            }
            break;

            case 6: {
                LabsSdkContainerFragment container = fragment;
                Void aVoid = (Void) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");

                // Triggers refreshEvent with no payload on the view model returned by
                // getResultsViewModel; the Void value is not read.
                container.getResultsViewModel().refreshEvent.call();
            }
            break;

            case 7: {
                LabsSdkContainerFragment container = fragment;
                LabsSdkToolbarData toolbarData = (LabsSdkToolbarData) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");
                ContainerViewModel viewModelIfExists = container.getMainViewModel();
                // A null toolbar value fails here rather than being stored.
                Intrinsics.checkNotNullExpressionValue(toolbarData, "it");
                // The toolbar data is passed on unchanged to the main view model's toolbarData.
                viewModelIfExists.toolbarData.setValue(toolbarData);
            }
            break;

            default: {
                LabsSdkContainerFragment container = fragment;
                // switchId values outside 0 to 7 all end here and expect a Pair, or the cast
                // fails.
                Pair errorState = (Pair) value;

                int defaultValue = LabsSdkContainerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(container, "this$0");
                ContainerViewModel viewModel = container.getMainViewModel();
                Intrinsics.checkNotNullExpressionValue(errorState, "it");
                // The error pair is stored as it is on the main view model's errorState.
                viewModel.errorState.setValue(errorState);
            }
            break;
        }
    }

}
