/*
 * Holds the state of the lab results container and loads its data. loadLabResults, loadComparison
 * and loadLabResultsPdf each build an RxJava Single from the repository in sdkData, add the
 * subscription to disposables, and hand success and failure to inner handler classes. The screen
 * handlers store a LabsSdkLabResultsScreenData in screenData, set resultsType and call showScreen,
 * which pushes onto navigationStack and posts the toolbar; the PDF handler posts a preview file
 * instead. The error handlers of those loads all call postError. sdkData must be assigned before
 * any load or getLabsConfig call, and the header strings must be set before the mappers that read
 * them run.
 */
package container;

import androidx.lifecycle.ViewModel;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;
import com.obnetec.labssdk.data.compare.mapper.LabsSdkCompareUIMapper;
import com.obnetec.labssdk.data.compare.model.LabsSdkCompareData;
import com.obnetec.labssdk.data.irregularities.mapper.LabsSdkUIWithDateMapper;
import com.obnetec.labssdk.data.labresults.mapper.LabsSdkLabResultsUIMapper;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.data.labresults.tracking.mapper.LabsSdkTrackedTestUIMapper;
import com.obnetec.labssdk.data.labresults.tracking.mapper.LabsSdkUIWithDateAndTrackingMapper;
import com.obnetec.labssdk.data.repository.LabsSdkRepository;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestResult;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.sdk.misc.LabsSdkPreviewFile;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;

import java.util.Date;
import java.util.List;
import java.util.Stack;

import io.reactivex.Single;
import app.ui2.PreviewFileCreator;
import app.labs.ui2.LambdaConsumer;
import familymembers.DataCombiner;
import labresults.ResultMapper;
import labresults.TrackedConsumer;
import io.reactivex.schedulers.Schedulers;
import app.address.AddressResponseMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public final class LabResultsViewModel extends ViewModel {

    public final SingleLiveEvent<LabsSdkLabResultsScreenData> labResultsScreenEvent;

    public final SingleLiveEvent<LabsSdkLabResultsScreenData> irregularitiesScreenEvent;

    public final SingleLiveEvent<LabsSdkLabResultsScreenData> trackingScreenEvent;

    public final SingleLiveEvent<LabsSdkLabResultsScreenData> compareScreenEvent;

    public final SingleLiveEvent<Pair<LabsSdkPreviewFile, String>> pdfPreviewEvent;

    /**
     * Set to true at the start of each load here; PdfPreviewHandler sets it false after posting
     * the preview.
     */
    public final SingleLiveEvent<Boolean> loadingEvent;

    /**
     * Carries the error together with whether it came before any screen was pushed, which is true
     * when navigationStack is empty; see postError.
     */
    public final SingleLiveEvent<Pair<Throwable, Boolean>> errorEvent;

    public final SingleLiveEvent<LabsSdkToolbarData> toolbarEvent;

    /**
     * Posted with the tapped item at the start of loadComparison, even when no comparison is then
     * loaded.
     */
    public final SingleLiveEvent<LabsSdkLabResultUIData> selectedItemEvent;

    public final SingleLiveEvent<Void> refreshEvent;

    /**
     * Each showScreen call pushes one entry of screen type and toolbar data; postError reads only
     * whether the stack is empty.
     */
    public final Stack<Pair<LabsSdkResultsType, LabsSdkToolbarData>> navigationStack;

    public boolean atRootScreen;

    /**
     * Holds the subscription of each load started here so that onCleared can dispose them
     * together; a result arriving after disposal is not delivered.
     */
    public final CompositeDisposable disposables;

    public final LabsSdkLabResultsUIMapper labsUiMapper;

    public final LabsSdkUIWithDateMapper uiWithDateMapper;

    public final LabsSdkTrackedTestUIMapper trackedTestsMapper;

    public final LabsSdkCompareUIMapper compareUiMapper;

    public final LabsSdkHeaderMapper headerMapper;

    public final LabsSdkUIWithDateAndTrackingMapper uiWithDateAndTrackingMapper;

    public final PreviewFileCreator fileRespondUtil;

    /**
     * Must be assigned before any load or getLabsConfig call. Each read is null-checked and throws
     * UninitializedPropertyAccessException when unset, as a Kotlin lateinit property would.
     */
    public LabsSdkData sdkData;

    /**
     * Replaced by each success handler just before it calls showScreen.
     */
    public LabsSdkLabResultsScreenData screenData;

    /**
     * Read by the header attacher during loadLabResults, so it must be set before that load emits.
     */
    public String labsTestsHeader;

    /**
     * Both compare headers are read by CompareLoader. If either is unset, the comparison fails
     * through CompareErrorHandler rather than crashing.
     */
    public String compareCurrentTestHeader;

    public String compareToTestHeader;

    /**
     * Set from the screen type just before showScreen is called with it.
     */
    public LabsSdkResultsType resultsType;
    /** Cleared when the top toolbar entry is rebuilt with a new tracking flag. */
    public boolean toolbarChangePending;

    public static final int initialIndex = 0;

    static {
        new Companion(null);
    }

    public LabResultsViewModel(LabsSdkLabResultsUIMapper labsUiMapper, LabsSdkUIWithDateMapper uiWithDateMapper,
                               PreviewFileCreator fileRespondUtil, LabsSdkCompareUIMapper compareUiMapper,
                               LabsSdkHeaderMapper headerMapper, LabsSdkTrackedTestUIMapper trackedTestsMapper,
                               LabsSdkUIWithDateAndTrackingMapper uiWithDateAndTrackingMapper) {
        super();

        // Each dependency is checked up front, so a missing mapper fails at construction rather
        // than on the first load.
        Intrinsics.checkNotNullParameter(labsUiMapper, "labsUiMapper");
        Intrinsics.checkNotNullParameter(uiWithDateMapper, "uiWithDateMapper");
        Intrinsics.checkNotNullParameter(fileRespondUtil, "fileRespondUtil");
        Intrinsics.checkNotNullParameter(compareUiMapper, "compareUiMapper");
        Intrinsics.checkNotNullParameter(headerMapper, "headerMapper");
        Intrinsics.checkNotNullParameter(trackedTestsMapper, "trackedTestsMapper");
        Intrinsics.checkNotNullParameter(uiWithDateAndTrackingMapper, "uiWithDateAndTrackingMapper");

        this.labsUiMapper = labsUiMapper;
        this.uiWithDateMapper = uiWithDateMapper;
        this.fileRespondUtil = fileRespondUtil;
        this.compareUiMapper = compareUiMapper;
        this.headerMapper = headerMapper;
        this.trackedTestsMapper = trackedTestsMapper;
        this.uiWithDateAndTrackingMapper = uiWithDateAndTrackingMapper;
        this.labResultsScreenEvent = new SingleLiveEvent<>();
        this.irregularitiesScreenEvent = new SingleLiveEvent<>();
        this.trackingScreenEvent = new SingleLiveEvent<>();
        this.compareScreenEvent = new SingleLiveEvent<>();
        this.pdfPreviewEvent = new SingleLiveEvent<>();
        this.loadingEvent = new SingleLiveEvent<>();
        this.errorEvent = new SingleLiveEvent<>();
        this.toolbarEvent = new SingleLiveEvent<>();
        this.selectedItemEvent = new SingleLiveEvent<>();
        this.refreshEvent = new SingleLiveEvent<>();
        // Starts empty, so errors posted before the first screen carry true.
        this.navigationStack = new Stack<>();
        this.atRootScreen = true;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds, without subscribing, a Single of the member's tracked test ids wrapped by
     * TrackedTestResultFactory; the member id code and number come from sdkData's request data.
     */
    public final Single<LabsSdkTrackedTestResult> loadTrackedTests() {
        LabsSdkData repositorySource = this.sdkData;

        if (repositorySource != null) {

            LabsSdkRepository repository = repositorySource.getRepository();
            LabsSdkData codeSource = this.sdkData;

            if (codeSource != null) {

                int memberIdCode = codeSource.getRequestData().getMemberIdCode();
                LabsSdkData numberSource = this.sdkData;
                if (numberSource != null) {

                    String memberIdNumber = numberSource.getRequestData().getMemberIdNumber();
                    Single trackedTestIds = repository.getTrackedTestIds(memberIdCode, memberIdNumber);

                    // onErrorReturn turns a failed request into a result from the given function,
                    // so the tracked tests alone do not fail the zip in loadLabResults.
                    // subscribeOn(io) puts this request on the I/O scheduler independently of the
                    // lab results branch.
                    return trackedTestIds.map(new ResultMapper(TrackedTestResultFactory.INSTANCE, 1))
                            .onErrorReturn(AddressResponseMapper.ERROR_TO_TRACKED_TEST_RESULT)
                            .subscribeOn(Schedulers.io());

                } else {

                    Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                    throw null;
                }
            }
        }
        // Reached when sdkData is null at either of the first two checks.
        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
        throw null;
    }

    /**
     * Records a navigation entry and posts its toolbar; callers set screenData and resultsType
     * first.
     */
    public final void showScreen(LabsSdkResultsType screenType, boolean isScreenGraph,
                                 boolean isRootScreen) {

        final LabsSdkToolbarData toolbarData = new LabsSdkToolbarData(screenType, isScreenGraph,
                isRootScreen);

        // The entry is pushed before toolbarEvent fires, so anything the event triggers already
        // sees it, and postError reports false from then on.
        navigationStack.push(new Pair<>(screenType, toolbarData));
        this.atRootScreen = true;
        toolbarEvent.setValue(toolbarData);
    }

    /**
     * The load that the container starts for each screen type: 1 lab results, 2 irregularities,
     * 3 tracked tests; the graph and compare types (0) load the lab results too.
     */
    public static final class WhenMappings {
        /**
         * Indexed by ordinal(). The array has one slot per enum constant, and any type not set
         * below keeps Java's default of 0.
         */
        public static final int[] $SwitchMap$com$obnetec$labssdk$sdk$model$LabsSdkResultsType;

        static {
            int[] mapping = new int[LabsSdkResultsType.values().length];
            mapping[LabsSdkResultsType.LAB_RESULTS.ordinal()] = 1;
            mapping[LabsSdkResultsType.LAB_RESULTS_IRREGULARITIES.ordinal()] = 2;
            mapping[LabsSdkResultsType.LAB_TRACKING.ordinal()] = 3;
            $SwitchMap$com$obnetec$labssdk$sdk$model$LabsSdkResultsType = mapping;
        }
    }

    /**
     * Disposes the subscriptions when the ViewModel is cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        // After dispose, the CompositeDisposable also disposes anything added later, so a load
        // started after clearing is cancelled at once.
        this.disposables.dispose();
    }

    /**
     * Loads lab results from the repository together with the tracked tests and publishes the lab results screen.
     */
    public final void loadLabResults() {
        this.loadingEvent.setValue(true);

        CompositeDisposable disposables = this.disposables;

        LabsSdkData repositorySource = this.sdkData;
        if (repositorySource != null) {

            LabsSdkRepository repository = repositorySource.getRepository();
            LabsSdkData requestSource = this.sdkData;
            if (requestSource != null) {

                // Lab results go through labsUiMapper and then the header attacher
                // (TransformWrapper mode 5, the Pair case), giving a pair of the headed list and
                // the mapper's second value.
                Single labResults = repository.loadLabResults(requestSource.getRequestData()).map(this.labsUiMapper);
                TestsHeaderAttacher headerAttacher = new TestsHeaderAttacher(this);

                // zip waits for both Singles and fails if the lab results branch fails.
                // DataCombiner.labResultsPair joins the two values, trackedTestsMapper must
                // produce the Triple that LabResultsLoader casts to, and observeOn moves the
                // result to the Android main thread.
                Single combined = Single.zip(
                        labResults.map(new TransformWrapper(headerAttacher, 5)).subscribeOn(Schedulers.io()),
                        this.loadTrackedTests(),
                        DataCombiner.labResultsPair
                ).map(this.trackedTestsMapper).observeOn(AndroidSchedulers.mainThread());

                TrackedConsumer resultConsumer = new TrackedConsumer(new LabResultsLoader(), 2);

                LambdaConsumer errorConsumer = new LambdaConsumer(new LabResultsLoadErrorHandler(), 2);

                // Subscribing here starts both requests, and the subscription is kept in
                // disposables for onCleared.
                disposables.add(combined.subscribe(resultConsumer, errorConsumer));

                return;

            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
        throw null;
    }

    /**
     * Success handler for loadLabResults: it rejects an empty list through postError, or else
     * builds the root lab results screen, which includes the request data.
     */
    final class LabResultsLoader extends Lambda implements Function1 {
        LabResultsLoader() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            final Triple labResultsModel = (Triple) p1;

            final LabResultsViewModel viewModel = LabResultsViewModel.this;

            Intrinsics.checkNotNullExpressionValue(labResultsModel, "labResultsModel");
            final LabsSdkData requestSource = viewModel.sdkData;

            if (requestSource != null) {

                final LabsSdkRequestData requestData = requestSource.getRequestData();

                // An empty first element posts an error with this message instead of a screen.
                // Nothing is pushed, so the error's flag reflects what the stack held before.
                if (((List) labResultsModel.getFirst()).isEmpty()) {
                    viewModel.postError(new Throwable("lab result's list is empty"));

                } else {

                    List results = (List) labResultsModel.getFirst();
                    LabsSdkData doctorSource = viewModel.sdkData;
                    if (doctorSource != null) {
                        String doctorName = doctorSource.getDoctorName();
                        LabsSdkData dateSource = viewModel.sdkData;
                        if (dateSource != null) {
                            Date testDate = dateSource.getTestDate();
                            LabsSdkData partialSource = viewModel.sdkData;
                            if (partialSource != null) {
                                Boolean partial = partialSource.isPartial();
                                Boolean extra = (Boolean) labResultsModel.getSecond();
                                final LabsSdkConfig config = viewModel.getLabsConfig();
                                // The third triple element is unboxed, so a null there throws
                                // NullPointerException.
                                boolean flag = (Boolean) labResultsModel.getThird();
                                LabsSdkLabResultsScreenData screen = new
                                        LabsSdkLabResultsScreenData(results, doctorName, testDate, partial,
                                        extra, config, requestData, flag, "");

                                viewModel.screenData = screen;
                                viewModel.resultsType = LabsSdkResultsType.LAB_RESULTS;
                                // Passed as a root screen (isRootScreen true), unlike the
                                // irregularities and compare screens.
                                viewModel.showScreen(viewModel.resultsType,
                                        false, true);

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
    }

    /**
     * Error path of loadLabResults, covering failures in the lab results request, the header
     * attacher, the zip and the mappers.
     */
    final class LabResultsLoadErrorHandler extends Lambda implements Function1 {
        LabResultsLoadErrorHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {

            Throwable error = (Throwable) p1;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            LabResultsViewModel.this.postError(error);

            return Unit.INSTANCE;
        }
    }

    /**
     * Loads the comparison for a tapped result item and, on success, pushes the compare screen.
     */
    public final void loadComparison(LabsSdkLabResultUIData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.selectedItemEvent.setValue(item);

        // Items without a request id stop after selectedItemEvent, with no loading event and no
        // request.
        if (item.getRequestId() != null) {

            this.loadingEvent.setValue(true);
            CompositeDisposable disposables = this.disposables;
            LabsSdkData repositorySource = this.sdkData;
            if (repositorySource != null) {

                LabsSdkRepository repository = repositorySource.getRepository();
                LabsSdkData codeSource = this.sdkData;
                if (codeSource != null) {

                    int memberIdCode = codeSource.getRequestData().getMemberIdCode();
                    LabsSdkData numberSource = this.sdkData;
                    if (numberSource != null) {

                        String memberIdNumber = numberSource.getRequestData().getMemberIdNumber();
                        String testId = item.getTestId();
                        // A null test id throws here, outside the Rx chain, so it reaches the
                        // caller and not CompareErrorHandler.
                        Intrinsics.checkNotNull(testId);

                        // subscribeOn puts the request on the I/O scheduler. Because observeOn
                        // comes before the two maps, uiWithDateMapper and CompareLoader run on the
                        // Android main thread.
                        Single comparison = repository.loadLastTestComparisonByRequest(memberIdCode,
                                memberIdNumber, testId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(this.uiWithDateMapper);

                        // Mode 0 casts CompareLoader's result to LabsSdkCompareData, the type
                        // CompareResultHandler expects.
                        comparison = comparison.map(new TransformWrapper(new CompareLoader(item), 0));

                        TrackedConsumer resultConsumer = new TrackedConsumer(new CompareResultHandler(), 1);

                        LambdaConsumer errorConsumer = new LambdaConsumer(
                                new CompareErrorHandler(), 1);

                        disposables.add(comparison.subscribe(resultConsumer, errorConsumer));
                        return;
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
    }

    final class CompareLoader extends Lambda implements Function1 {
        private final LabsSdkLabResultUIData item;

        CompareLoader(LabsSdkLabResultUIData item) {
            super(1);
            this.item = item;
        }

        @Override
        public final Object invoke(Object p1) {
            Pair comparisonPair = (Pair) p1;

            Intrinsics.checkNotNullParameter(comparisonPair, "it");
            LabResultsViewModel viewModel = LabResultsViewModel.this;
            String data = item.getRequestId();

            LabsSdkCompareUIMapper mapperUI = viewModel.compareUiMapper;
            Object headurl = comparisonPair.getFirst();

            // The tapped item's request id replaces the second element of the mapper's pair; for
            // example, a pair (rows, x) for an item with request id r becomes (rows, r).
            Pair withRequest = new Pair(headurl, data);

            String compareHead = viewModel.compareCurrentTestHeader;
            // A missing header throws inside map, which RxJava turns into an onError, so the
            // comparison ends in CompareErrorHandler.
            if (compareHead == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compareCurrentTestHeader");
                throw null;
            }

            String compareTo = viewModel.compareToTestHeader;
            if (compareTo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compareToTestHeader");
                throw null;
            }

            try {
                return mapperUI.apply(new Triple(withRequest, compareHead, compareTo));
            } catch (Exception e) {
                // Exceptions.propagate rethrows a RuntimeException or Error as it is, and wraps a
                // checked exception in a RuntimeException.
                throw io.reactivex.exceptions.Exceptions.propagate(e);
            }
        }
    }

    final class CompareResultHandler extends Lambda implements Function1 {
        CompareResultHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            final LabsSdkCompareData compareData = (LabsSdkCompareData) p1;
            LabResultsViewModel viewModel = LabResultsViewModel.this;

            Intrinsics.checkNotNullExpressionValue(compareData, "it");
            // Compare screens carry only the items and the config: the doctor, date, partial and
            // request data are null, and both Boolean slots are false.
            LabsSdkLabResultsScreenData screen = new LabsSdkLabResultsScreenData(compareData.getItems(),
                    null, null, null, Boolean.FALSE,
                    viewModel.getLabsConfig(), null, false, "");

            viewModel.screenData = screen;
            viewModel.resultsType = LabsSdkResultsType.LAB_COMPARE;
            // The graph flag comes from the comparison data itself, and the screen is never pushed
            // as root.
            viewModel.showScreen(viewModel.resultsType,
                    compareData.isGraph(), false);

            return Unit.INSTANCE;
        }
    }

    final class CompareErrorHandler extends Lambda implements Function1 {
        CompareErrorHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            Throwable error = (Throwable) p1;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            LabResultsViewModel.this.postError(error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Tags an error with true while no screen has been pushed and with false once navigationStack
     * holds an entry. For example, a failure before any showScreen call gives (err, true), and one
     * after the lab results screen was pushed gives (err, false).
     */
    public final void postError(Throwable err) {
        if (this.navigationStack.size() == 0) {
            this.errorEvent.setValue(new Pair<>(err, true));
        } else {
            this.errorEvent.setValue(new Pair<>(err, false));
        }
    }

    /**
     * Fetches a report file for the member, forwarding every argument unchanged to the repository,
     * and posts it as a preview file with the file provider authority.
     */
    public final void loadLabResultsPdf(String reportId, String reportType,
                                        boolean showReportAsLink, Boolean includeOutdated) {

        this.loadingEvent.setValue(true);
        CompositeDisposable disposables = this.disposables;

        LabsSdkData repositorySource = this.sdkData;

        if (repositorySource != null) {

            LabsSdkRepository repository = repositorySource.getRepository();
            LabsSdkData sd = this.sdkData;
            if (sd != null) {

                int userId = sd.getRequestData().getMemberIdCode();
                LabsSdkData numberSource = this.sdkData;
                if (numberSource != null) {

                    String memberIdNumber = numberSource.getRequestData().getMemberIdNumber();
                    Single responseSingle = repository.getLabResultsPdf(userId, memberIdNumber, reportId,
                            reportType, showReportAsLink, includeOutdated);

                    // Mode 2 casts the converter's result to LabsSdkPreviewFile.
                    Single previewSingle = responseSingle.map(new TransformWrapper
                            (new PdfResponseConverter(), 2));

                    // subscribeOn(computation) decides where the repository Single is subscribed;
                    // observeOn then delivers the preview or the error on the Android main thread.
                    previewSingle = previewSingle.subscribeOn(Schedulers.computation());

                    previewSingle = previewSingle.observeOn(AndroidSchedulers.mainThread());

                    TrackedConsumer lambdaConsumer = new TrackedConsumer(new PdfPreviewHandler(), 5);

                    LambdaConsumer lambdaErrorHandler = new LambdaConsumer(new PdfErrorHandler(),
                            5);

                    disposables.add(previewSingle.subscribe(lambdaConsumer, lambdaErrorHandler));

                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("sdkData");
        throw null;
    }

    final class PdfResponseConverter extends Lambda implements Function1 {
        PdfResponseConverter() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            try {
                LabsSdkFileResponse response = (LabsSdkFileResponse) p1;
                Intrinsics.checkNotNullParameter(response, "it");

                return LabResultsViewModel.this.fileRespondUtil.createPreviewFromResponse(response, null);
            } catch (Throwable thrown) {
                // rethrow always throws, so this throw is never reached; it only lets the method
                // end without a return value.
                throw rethrow(thrown);
            }
        }

        // Passes any exception of the file utility on unchanged, checked ones included.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type parameter is erased at run time, so the original Throwable is
            // thrown without wrapping.
            throw (T) thrown;
        }
    }

    final class PdfPreviewHandler extends Lambda implements Function1 {
        PdfPreviewHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            LabsSdkPreviewFile previewFile = (LabsSdkPreviewFile) p1;
            LabResultsViewModel viewModel = LabResultsViewModel.this;

            LabsSdkData providerSource = viewModel.sdkData;
            if (providerSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sdkData");
                throw null;
            }

            // The view receives the preview file paired with the file provider authority taken
            // from sdkData.
            viewModel.pdfPreviewEvent.setValue(new Pair<>(previewFile,
                    providerSource.getAuthorityFileProvider()));

            // Loading is cleared only after the preview has been posted.
            viewModel.loadingEvent.setValue(false);
            return Unit.INSTANCE;
        }
    }

    final class PdfErrorHandler extends Lambda implements Function1 {
        PdfErrorHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            Throwable error = (Throwable) p1;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            LabResultsViewModel.this.postError(error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns sdkData's properties as the SDK config used in the screen data built here; it throws
     * when sdkData is unset.
     */
    public final LabsSdkConfig getLabsConfig() {
        LabsSdkData configSource = this.sdkData;
        if (configSource != null) {
            return configSource.getProperties();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
