/*
 * Sets up the report screen in onPostCreateSetup by building the layout and the loader. On first
 * creation it checks the member extras and fetches the member's details off the main thread,
 * passing the outcome to the view model's success and error consumers. After that the view model's
 * live data drives the screen, observed with the activity as owner: errors open a dialog, loading
 * toggles the loader, a ready file opens in a viewer, titles update the header, and close events
 * add the name form or submit it.
 */
package com.renletix.obnetec.ui.english_report.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;

import app.doctorrequest.handlers.ViewClickListener;
import app.navigation3.CallbackActivity;
import appointments.englishreport.CustomerInfoConsumer;
import appointments.englishreport.EnglishReportViewModel;
import appointments.englishreport.ReportConsumer;
import errordialog.ErrorDialogPresenter;
import filepreview.FilePreviewHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import loader.LoaderManager;

/**
 * Host of the member's medical report in English: loads the member's details, fetches the report
 * and hands it to the device's viewer; when the English name or passport is missing it shows the name
 * form (EnglishNameFragment) under the view model's title first.
 */
public final class EnglishReportActivity extends CallbackActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final String EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE";
    public static final String EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID";

    public ViewModelProvider.Factory viewModelFactory;
    public ErrorDialogPresenter errorDialogPresenter;
    public final FilePreviewHelper filePreviewHelper = new FilePreviewHelper();
    public LoaderManager loaderManager;
    private EnglishReportViewModel viewModel;

    /**
     * Created on first access, so viewModelFactory must be set before then; the provider returns
     * the same instance across recreation.
     */
    public final EnglishReportViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(EnglishReportViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_english_report);
        loaderManager = new LoaderManager(findViewById(R.id.loadingContainer), findViewById(R.id.animation_view));
        findViewById(R.id.english_report_close).setOnClickListener(new ViewClickListener(this, 4));
        EnglishReportViewModel vm = getViewModel();
        vm.start();
        // On recreation the retained view model already holds the member and its state, so the
        // extras are read and the request is sent only once.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // containsKey is needed for the int code because getInt returns 0 for a missing key;
            // if either extra is missing, an error is shown instead.
            if (extras != null && extras.containsKey(EXTRA_MEMBER_ID_CODE) && extras.getString(EXTRA_MEMBER_ID) != null) {
                vm.memberIdCode = extras.getInt(EXTRA_MEMBER_ID_CODE);
                vm.memberId = extras.getString(EXTRA_MEMBER_ID);
                vm.setLoading(true);
                // The request runs on the io scheduler and its result arrives on the main thread;
                // the subscription is kept in the view model's disposables.
                vm.disposables.add(vm.memberColorUseCase.getCustomerInfo(vm.memberIdCode, vm.memberId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomerInfoConsumer(vm, 0), new ReportConsumer(vm, 1)));
            } else {
                vm.showError("Missing essential extras(member id / member id code)");
            }
        }
        // These observers are registered on every creation, including after recreation, and stop
        // with this activity's lifecycle.
        vm.statusLiveData.observe(this, errorType -> errorDialogPresenter.showErrorDialog(errorType, this, vm));
        vm.loadingState.observe(this, loading -> loaderManager.showLoader(loading));
        vm.errorEvent.observe(this, none -> vm.showError("Failed to create the English report for member id: " + vm.memberId));
        vm.previewFile.observe(this, file -> {
            // When showFile succeeds the screen finishes; when it returns false, the screen stays
            // open and shows the no-viewer error.
            if (filePreviewHelper.showFile(this, file)) {
                finish();
            } else {
                vm.showError("No viewer for the English report");
            }
        });
        vm.messageState.observe(this, toolbar -> ((TextView) findViewById(R.id.english_report_title)).setText(toolbar.title));
        // Without the English name or passport on record, checkCustomerInfo asks for the name form (its title comes
        // in messageState); once the member has been through the form, the report is requested.
        vm.closeEvent.observe(this, none -> {
            // An empty container means the form is not shown yet, so it is added with the
            // activity's extras; any later close event submits instead.
            if (getSupportFragmentManager().findFragmentById(R.id.english_report_container) == null) {
                EnglishNameFragment form = new EnglishNameFragment();
                form.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.english_report_container, form).commit();
            } else {
                vm.submit();
            }
        });
    }
}
