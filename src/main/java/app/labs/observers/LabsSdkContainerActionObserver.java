/*
 * Turns lab-results user actions into analytics events, data loads and child-fragment navigation
 * on a LabsSdkContainerFragment. One onChanged switch handles every kind. Analytics branches post
 * a (TrackingEvent, properties) pair to the main view model. Load branches start RxJava requests
 * on the filter view model. Navigation branches store screen data on the results view model, then
 * add a child fragment. Kinds 5 and 6 share state: 5 records the selected result that 6 reads, so
 * 6 throws if it comes first.
 */
package app.labs.observers;

import androidx.lifecycle.Observer;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.data.repository.LabsSdkRepository;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.ui.compareresults.view.LabsSdkCompareFragment;
import com.obnetec.labssdk.ui.main.view.LabsSdkContainerFragment;

import container.ContainerViewModel;
import container.HandleSdkError;
import container.HandleShowError;
import container.LabResultsViewModel;
import container.MapTestFileResponse;
import container.MapFileResponse;
import container.TransformWrapper;
import container.OpenPreviewFile;
import container.DisplayPreviewFile;

import labresults.TrackedConsumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.internal.Intrinsics;

import labresults.ResultConsumer;

import io.reactivex.schedulers.Schedulers;

import labs.tracked.TrackedTestsFragment;

import tracking.ScreenName;
import tracking.TrackingEvent;

import kotlin.Pair;

import java.util.HashMap;

// Each instance serves one LiveData of the container, chosen by observerKind.
public final class LabsSdkContainerActionObserver implements Observer {
  /**
   * Picks the branch in onChanged: 0 to 7 have their own case, and any other value, negative ones
   * included, takes the default branch that opens the comparison screen.
   */
  public final int observerKind;
  /**
   * The fragment whose view models every branch reads and writes, and to which new child fragments
   * are added.
   */
  public final LabsSdkContainerFragment container;

  public LabsSdkContainerActionObserver(LabsSdkContainerFragment labsSdkContainerFragment, int kind) {
    this.observerKind = kind;
    this.container = labsSdkContainerFragment;
  }

  /**
   * The value is cast to the type its kind expects, so wiring a kind to the wrong LiveData fails
   * with ClassCastException. In every kind but 6, a null value fails before anything is posted or
   * stored.
   */
  @Override
  public final void onChanged(Object obj) {
    switch (observerKind) {
      case 0: {
        LabsSdkContainerFragment fragment = container;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Analytics goes out only once the fragment's dispatchEventHelper is set. Before then this
        // call throws UninitializedPropertyAccessException, and neither the event nor the
        // comparison load happens.
        if (fragment.dispatchEventHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
          throw null;
        }
        ContainerViewModel cvm = fragment.getMainViewModel();
        LabsSdkLabResultUIData lab = (LabsSdkLabResultUIData) pair.getFirst();
        ScreenName type = (ScreenName) pair.getSecond();
        Intrinsics.checkNotNullParameter(lab, "item");
        Intrinsics.checkNotNullParameter(type, "screenName");
        HashMap<String, String> action = new HashMap<>();
        String td = lab.getTestDesc();
        if (td != null) {
          action.put("test_desc", td);
        }
        // The event follows the ScreenName ordinal: 0 gives the LR event, 1 the IS event and 3 the
        // TRS event. Ordinal 2 or any later one sends nothing, yet the comparison below still
        // loads.
        int index = type.ordinal();
        if (index != 0) {
          if (index != 1) {
            if (index == 3) {
              cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.TRS_SHOW_COMPARISONS_BUTTON_CLICK, action));
            }
          } else {
            cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.IS_SHOW_COMPARISONS_BUTTON_CLICK, action));
          }
        } else {
          cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.LR_SHOW_COMPARISONS_BUTTON_CLICK, action));
        }
        // The comparison loads for the same item on every screen, after any analytics event has
        // been set.
        fragment.getFilterViewModel().loadComparison((LabsSdkLabResultUIData) pair.getFirst());
        return;
      }
      case 1: {
        LabsSdkContainerFragment fragment = container;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.dispatchEventHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
          throw null;
        }
        ContainerViewModel cvm = fragment.getMainViewModel();
        LabsSdkLabResultUIData lab = (LabsSdkLabResultUIData) pair.getFirst();
        ScreenName type = (ScreenName) pair.getSecond();
        Intrinsics.checkNotNullParameter(lab, "item");
        Intrinsics.checkNotNullParameter(type, "screenName");
        HashMap<String, String> action = new HashMap<>();
        String td = lab.getTestDesc();
        if (td != null) {
          action.put("test_desc", td);
        }
        // Unlike kind 0, ordinal 2 has its own event here (LRDC); only ordinals above 3 send none.
        int index = type.ordinal();
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index == 3) {
                cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.TRS_SHOW_TEST_RESULT_FILE_BUTTON_CLICK, action));
              }
            } else {
              cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.LRDC_SHOW_TEST_RESULT_FILE_BUTTON_CLICK, action));
            }
          } else {
            cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.IS_SHOW_TEST_RESULT_FILE_BUTTON_CLICK, action));
          }
        } else {
          cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.LR_SHOW_TEST_RESULT_FILE_BUTTON_CLICK, action));
        }
        LabResultsViewModel lrvm = fragment.getFilterViewModel();
        LabsSdkLabResultUIData labData = (LabsSdkLabResultUIData) pair.getFirst();
        Intrinsics.checkNotNullParameter(labData, "item");
        // Items flagged for the save-and-print service go through loadLabResultsPdf with their
        // request and test ids, false and a null last argument. Other items need a non-null
        // resultFile. An item with neither gets only the analytics event.
        if (labData.getShouldShowFileWithSaveAndPrintService()) {
          lrvm.loadLabResultsPdf(labData.getRequestId(), labData.getTestId(), false, null);
        } else if (labData.getResultFile() != null) {
          // The loading flag goes up before any work starts. lrvm.sdkData must already be set, as
          // kind 0 of LabsSdkContainerLiveDataObserver does, or the check below throws.
          lrvm.loadingEvent.setValue(Boolean.TRUE);
          CompositeDisposable disposables = lrvm.disposables;
          LabsSdkData sdkData = lrvm.sdkData;
          if (sdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
          }
          Single decodedFile = sdkData.getRepository().getDecodedFile(labData.getResultFile());
          MapFileResponse mapResultFile = new MapFileResponse(lrvm, labData);
          // Decoding and the MapFileResponse mapping run on the io scheduler; the result reaches
          // DisplayPreviewFile, or the error reaches HandleShowError, on the Android main thread.
          Single request = decodedFile.map(new TransformWrapper(mapResultFile, 1))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
          DisplayPreviewFile showResultFile = new DisplayPreviewFile(lrvm);
          ResultConsumer onSuccess = new ResultConsumer(showResultFile, 4);
          HandleShowError handleError = new HandleShowError(lrvm);
          TrackedConsumer onError = new TrackedConsumer(handleError, 4);
          // The observer is subscribed, then added to the view model's CompositeDisposable, so
          // disposing that container also cancels a request still in flight.
          ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
          request.subscribe(observer);
          disposables.add(observer);
        }
        return;
      }
      case 2: {
        LabsSdkContainerFragment fragment = container;
        TrackingEvent event = (TrackingEvent) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.dispatchEventHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
          throw null;
        }
        ContainerViewModel cvm = fragment.getMainViewModel();
        Intrinsics.checkNotNullExpressionValue(event, "it");
        // The received event is forwarded as it is, with null properties.
        cvm.analyticsEvent.setValue(new Pair<>(event, null));
        return;
      }
      case 3: {
        LabsSdkContainerFragment fragment = container;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LabResultsViewModel lrvm = fragment.getFilterViewModel();
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        boolean booleanValue = bool;
        // The flag is copied unchanged into the filter view model's loadingEvent.
        lrvm.loadingEvent.setValue(booleanValue);
        return;
      }
      case 4: {
        LabsSdkContainerFragment fragment = container;
        String recordText = (String) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.dispatchEventHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
          throw null;
        }
        ContainerViewModel cvm = fragment.getMainViewModel();
        Intrinsics.checkNotNullExpressionValue(recordText, "it");
        HashMap<String, String> map = new HashMap<>();
        // The chosen filter text is sent under the record_text key.
        map.put("record_text", recordText);
        cvm.analyticsEvent.setValue(new Pair<>(TrackingEvent.LR_FILTER_ITEM_CHOSEN, map));
        return;
      }
      case 5: {
        LabsSdkContainerFragment fragment = container;
        LabsSdkLabResultUIData lab = (LabsSdkLabResultUIData) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        labresults.LabResultsViewModel resultsViewModel = fragment.getResultsViewModel();
        Intrinsics.checkNotNullExpressionValue(lab, "it");
        // Only stores the item; kind 6 reads this field when the graph link is clicked.
        resultsViewModel.selectedResult = lab;
        return;
      }
      case 6: {
        LabsSdkContainerFragment fragment = container;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.dispatchEventHelper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dispatchEventHelper");
          throw null;
        }
        // The graph-link event is posted before the selected result is checked, so it is sent even
        // when no document request follows.
        fragment.getMainViewModel().analyticsEvent.setValue(new Pair<>(TrackingEvent.LRDC_LINK_TO_GRAPH_BUTTON_CLICK, null));
        // Set by kind 5. If no result has been selected yet, this throws
        // UninitializedPropertyAccessException after the analytics event has already gone out.
        LabsSdkLabResultUIData labGraphData = fragment.getResultsViewModel().selectedResult;
        if (labGraphData == null) {
          Intrinsics.throwUninitializedPropertyAccessException("labGraphData");
          throw null;
        }
        LabResultsViewModel lrvm = fragment.getFilterViewModel();
        // The loading flag is raised only with both the id and the date. When either is missing, no
        // request is made.
        if (labGraphData.getTestId() != null && labGraphData.getLabDate() != null) {
          lrvm.loadingEvent.setValue(Boolean.TRUE);
          CompositeDisposable disposables = lrvm.disposables;
          LabsSdkData sdkData = lrvm.sdkData;
          if (sdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
          }
          LabsSdkRepository repo = sdkData.getRepository();
          LabsSdkData codeSdkData = lrvm.sdkData;
          if (codeSdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
          }
          // The member id code and number both come from sdkData.getRequestData(). Together with
          // the selected test id and lab date, they are the arguments of the comparison-document
          // call.
          int memberIdCode = codeSdkData.getRequestData().getMemberIdCode();
          LabsSdkData numberSdkData = lrvm.sdkData;
          if (numberSdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
          }
          Single comparisonDocument = repo.getLabTestResultsComparisonDocument(memberIdCode,
              numberSdkData.getRequestData().getMemberIdNumber(), labGraphData.getTestId(), labGraphData.getLabDate());
          MapTestFileResponse mapDocument = new MapTestFileResponse(lrvm, labGraphData);
          // The fetch and the MapTestFileResponse mapping run on io. OpenPreviewFile gets the
          // result, or HandleSdkError the failure, on the main thread. The observer joins
          // lrvm.disposables as in kind 1.
          Single request = comparisonDocument.map(new TransformWrapper(mapDocument, 3))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
          OpenPreviewFile showDocument = new OpenPreviewFile(lrvm);
          ResultConsumer onSuccess = new ResultConsumer(showDocument, 6);
          HandleSdkError handleError = new HandleSdkError(lrvm);
          TrackedConsumer onError = new TrackedConsumer(handleError, 6);
          ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
          request.subscribe(observer);
          disposables.add(observer);
        }
        return;
      }
      case 7: {
        LabsSdkContainerFragment fragment = container;
        LabsSdkLabResultsScreenData screenData = (LabsSdkLabResultsScreenData) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(screenData, "it");
        fragment.getResultsViewModel().trackedTestsScreenData = screenData;
        // The data is set on the shared results view model before the child fragment is added
        // under its tag.
        fragment.addChildFragment(new TrackedTestsFragment(), "LabsSdkTrackedTestsFragment");
        return;
      }
      // Every kind outside 0 to 7 lands here and opens the comparison screen with the given data.
      default: {
        LabsSdkContainerFragment fragment = container;
        LabsSdkLabResultsScreenData screenData = (LabsSdkLabResultsScreenData) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(screenData, "it");
        fragment.getResultsViewModel().compareScreenData = screenData;
        fragment.addChildFragment(new LabsSdkCompareFragment(), "LabsSdkCompareFragment");
        return;
      }
    }
  }
}
