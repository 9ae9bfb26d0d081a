/*
 * Opens the files of one external cardiology test for preview. Setup reads the member, request and
 * test details from the launching intent and empties the temp file cache. It then fetches the test
 * files through the repository's remote data source and transforms them on the computation
 * scheduler. The outcome is delivered on the main thread to dispatchers bound to the
 * PreviewViewModel. The view model calls back through PreviewListener: onPreviewReady hands the
 * file to FilePreviewHelper and finishes, and onRetry shows a dialog. The subscription is held in
 * the helper's disposable container, which onDestroy disposes.
 */
package com.renletix.obnetec.ui.cardiology;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.R;
import io.reactivex.Single;
import app.ui.base.BasePresenter;
import app.ui.base.BasePresenterFragment;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackDispatcher2;
import com.airbnb.lottie.LottieAnimationView;
import com.renletix.obnetec.api.model.cardiology.ExternalTestTimeLineResponse;
import com.renletix.obnetec.api.model.common.PreviewFile;
import ui.components.Navigator;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.appointments.future.DialogShowListener;
import app.ui.dialog.CustomDialogFragment;
import io.reactivex.internal.disposables.DisposableContainer;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.documents2.FilePreviewHelper;
import injection.FragmentInjectorOwner;
import loader.LoaderManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import app.preview.PreviewHelper;
import app.preview.PreviewListener;
import app.preview.PreviewViewModel;
import app.callback2.CallbackRouter;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import app.testresults.TestResultTransformer;
import app.testresults.TestResultsRepository;
import app.common2.DialogUtils;
import app.common2.TempFileCache;

import java.util.List;

public class CardiologyActivity extends BasePresenterFragment
        implements FragmentInjectorOwner, CustomDialogFragment.CustomDialogFragmentListener, PreviewListener {
    public static final int DEFAULT_INT_VALUE;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public ExternalTestTimeLineResponse externalTest;
    public String memberId;
    public int memberIdCode;
    public String requestId;
    /**
     * Stays null unless the intent carries the data type code extra, and is passed to
     * fetchTestFiles as it is.
     */
    public Integer dataTypeCode;
    public TestResultsRepository repository;
    public ErrorManager viewModelFactory;
    public ErrorMapper errorHandler;
    public Navigator dialogBuilder;
    public LoaderManager loadingView;
    public FilePreviewHelper fileOpener;
    public TempFileCache dialogManager;
    public PreviewViewModel presenter3;

    static {
        DEFAULT_INT_VALUE = 0;
    }

    public CardiologyActivity() {
        this.dataTypeCode = null;
    }

    @Override
    public final void onPostCreateSetup(Bundle bundle) {
        super.onPostCreateSetup(bundle);
        this.setContentView(R.layout.activity_cardiology);
        View view = this.findViewById(R.id.root_layout_2);
        // The loader wraps the root layout and the animation view, and onDismiss switches it off.
        this.loadingView = new LoaderManager(view, this.findViewById(R.id.animation_view));
        this.presenter3 = new PreviewViewModel(this.repository, this.viewModelFactory, this.errorHandler, this.dialogBuilder);
        // Registering this activity as listener is what lets the view model reach onPreviewReady
        // and onRetry.
        this.presenter3.listener = this;
        Intent intent = this.getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent, while the string extras come back null.
            this.memberIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
            this.memberId = intent.getStringExtra("EXTRA_MEMBER_ID_NUMBER");
            this.externalTest = intent.getParcelableExtra("EXTRA_EXTERNAL_TEST_MODEL_OBJECT");
            String string = intent.getStringExtra("TIMELINE_ENTITY_ID");
            boolean isRead = intent.getBooleanExtra("TIMELINE_ENTITY_IS_READ_STATUS", false);
            PreviewViewModel previewViewModel = this.presenter3;
            // The timeline entity id goes into the view model's fileName and the read status into
            // isDownloading.
            previewViewModel.fileName = string;
            previewViewModel.isDownloading = isRead;
            this.requestId = intent.getStringExtra("EXTRA_RESULT_REQUEST_ID");
            if (intent.hasExtra("EXTRA_RESULT_DATA_TYPE_CODE")) {
                List<Integer> dataTypeCodes = intent.getIntegerArrayListExtra("EXTRA_RESULT_DATA_TYPE_CODE");
                // Only the first code is kept: a list [7, 12] gives 7, and a null or empty list
                // gives null.
                Integer firstCode = dataTypeCodes != null && !dataTypeCodes.isEmpty() ? dataTypeCodes.get(0) : null;
                this.dataTypeCode = firstCode;
            }
        } else {
            BasePresenter basePresenter = this.presenter3;
            ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
            // The error is raised with EXIT_ACTIVITY as its dialog action.
            basePresenter.handleError(new Throwable("Missing intent data. Cannot proceed to BaseActivity"), errorDialogAction);
        }
        // Clear previously cached files before loading the test files
        TempFileCache tempFileCache = this.dialogManager;
        tempFileCache.deleteDirectory(tempFileCache.cacheDir);
        // deleteDirectory removes the cache directory itself, so the directories are created again
        // before any file is written.
        tempFileCache.ensureDirectories();
        PreviewViewModel previewViewModel = this.presenter3;
        String memberId = this.memberId;
        int memberIdCode = this.memberIdCode;
        // The category id and the file link list both come from the parcelable test model read
        // from the intent.
        int categoryId = this.externalTest.getCategoryId();
        String requestId = this.requestId;
        Integer dataTypeCode = this.dataTypeCode;
        List<String> list = this.externalTest.getFileLinkList();
        PreviewHelper previewHelper = previewViewModel.helper;
        DisposableContainer compositeDisposable = previewHelper.cache;
        TestResultsRepository testResultsRepository = previewHelper.api;
        Single testFiles = testResultsRepository.testResultsRemoteDataSource.fetchTestFiles(memberId, memberIdCode, categoryId, requestId, dataTypeCode, list);
        TestResultTransformer testResultTransformer = new TestResultTransformer(testResultsRepository, 0);
        // The transformer is applied to the fetched value through a flat map. subscribeOn makes
        // the subscription run on the computation scheduler, and observeOn moves the result to the
        // main thread so the dispatchers can touch the UI.
        Single result = new SingleFlatMap<>(testFiles, testResultTransformer).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(previewViewModel, 25);
        // The first consumer receives the success value and the second receives the error.
        ConsumerSingleObserver actionObserver = new ConsumerSingleObserver<Object>(callbackDispatcher2, new CallbackDispatcher(previewViewModel, 25));
        result.subscribe(actionObserver);
        // Adding the observer to the helper's container lets onDestroy dispose it and cut off an
        // unfinished fetch.
        compositeDisposable.add(actionObserver);
    }

    @Override
    public final void onPreviewReady(PreviewFile previewFile) {
        this.fileOpener.openFile(this, previewFile);
        // The activity finishes right after the file is handed over.
        this.finish();
    }

    @Override
    public final void onDestroy() {
        PreviewViewModel previewViewModel = this.presenter3;
        if (previewViewModel != null) {
            PreviewHelper previewHelper = previewViewModel.helper;
            // Disposal is skipped when the container is already disposed, and the helper reference
            // is dropped afterwards while presenter3 itself stays.
            if (!previewHelper.cache.isDisposed()) {
                previewHelper.cache.dispose();
            }
            previewViewModel.helper = null;
        }
        super.onDestroy();
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    public final void onRetry() {
        // Shows the cannot open file dialog. Its button callbacks arrive back here through
        // onPrimaryClick and onSecondaryClick.
        DialogUtils.showDialogWithShowListener(this, R.string.screen_event_dialog_button, -1, R.string.can_not_open_file, R.string.can_approach_to_medical_center, new CallbackRouter(this, 27), null, R.drawable.ic_step, new DialogShowListener(this, 3));
    }

    @Override
    public final void onSecondaryClick(CustomDialogFragment customDialogFragment) {
        // The secondary button only closes the dialog.
        customDialogFragment.dismiss();
    }

    @Override
    public final void onDismiss() {
        // Switches the loader off when the dialog goes away.
        this.loadingView.setLoading(Boolean.FALSE);
    }

    @Override
    public final void onPrimaryClick(CustomDialogFragment customDialogFragment, String string) {
        // The primary button also only closes the dialog, and the text argument is not used.
        customDialogFragment.dismiss();
    }
}
