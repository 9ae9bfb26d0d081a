/*
 * Fetches one member's certificate file through VaccinationCertificateViewModel, opens it in an
 * external viewer and closes once that works. onPostCreateSetup starts the view model. On a fresh
 * start only, it copies the member and certificate type from the extras into the view model and
 * asks it to fetch, or reports an error when a member extra is missing. From then on the view
 * model's LiveData drives error dialogs, the loader, the file preview, a full-screen
 * no-certificate dialog, back and finish.
 */
package com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;

import app.appointments3.ShowDialogListener;
import app.callbacks2.CallbackDispatcher;
import app.navigation3.CallbackActivity;
import errordialog.ErrorDialogPresenter;
import filepreview.FilePreviewHelper;
import loader.LoaderManager;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.vaccination.VaccinationCertificateViewModel;
import vaccination.CertificateType;

/**
 * Host of the COVID vaccination (or recovery) certificate: fetches the member's certificate
 * document, hands it to the device's viewer, and tells the member when there is none.
 */
public final class VaccinationsCertificateActivity extends CallbackActivity {
    public static final Companion2 Companion = new Companion2();
    public static final String EXTRA_CERTIFICATE_TYPE = "EXTRA_CERTIFICATE_TYPE";
    public static final String EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE";
    public static final String EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID";

    public ViewModelProvider.Factory viewModelFactory;
    public ErrorDialogPresenter errorDialogPresenter;
    /**
     * Created with the activity rather than injected; its boolean result decides between finishing
     * and reporting an error.
     */
    public final FilePreviewHelper filePreviewHelper = new FilePreviewHelper();
    public LoaderManager loaderManager;
    public Dialog dialog;
    private VaccinationCertificateViewModel viewModel;

    public static final class Companion2 {
        private Companion2() {
        }

        /**
         * Each member field is added only when non-null, so extras lacking either one are rejected
         * with an error by onPostCreateSetup. The certificate type is always stored, even when
         * null.
         */
        public Bundle createExtras(CertificateType certificateType, Integer memberIdCode, String memberId) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_CERTIFICATE_TYPE, certificateType);
            if (memberIdCode != null) {
                bundle.putInt(EXTRA_MEMBER_ID_CODE, memberIdCode);
            }
            if (memberId != null) {
                bundle.putString(EXTRA_MEMBER_ID, memberId);
            }
            return bundle;
        }

        public Bundle createArguments(CertificateType certificateType, Integer memberIdCode, String memberId) {
            return createExtras(certificateType, memberIdCode, memberId);
        }
    }

    public final VaccinationCertificateViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(VaccinationCertificateViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);
        setContentView(R.layout.activity_vaccinations_certificate);
        loaderManager = new LoaderManager(findViewById(R.id.loadingContainer), findViewById(R.id.animation_view));
        VaccinationCertificateViewModel vm = getViewModel();
        // start() runs on every creation, while the fetch below runs only on the first. After
        // re-creation, the retained view model's LiveData hands its latest values to the new
        // observers.
        vm.start();
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Both member extras are required. containsKey is used for the int because getInt
            // returns 0 for a missing key, which cannot be told apart from a real code.
            if (extras != null && extras.containsKey(EXTRA_MEMBER_ID_CODE) && extras.getString(EXTRA_MEMBER_ID) != null) {
                vm.memberIdCode = extras.getInt(EXTRA_MEMBER_ID_CODE);
                vm.memberId = extras.getString(EXTRA_MEMBER_ID);
                CertificateType type = (CertificateType) extras.getSerializable(EXTRA_CERTIFICATE_TYPE);
                // A missing or null type leaves the view model's certificateType as it was.
                if (type != null) {
                    vm.certificateType = type;
                }
                vm.fetchCertificate();
            } else {
                vm.showError("Missing essential extras(member id / member id code)");
            }
        }
        // Observers are added after the fetch starts, but LiveData delivers the latest value once
        // the activity is started, so an early result or error is still shown.
        vm.statusLiveData.observe(this, errorType -> errorDialogPresenter.showErrorDialog(errorType, this, vm));
        vm.loadingState.observe(this, loading -> loaderManager.showLoader(loading));
        vm.previewFile.observe(this, file -> {
            if (filePreviewHelper.showFile(this, file)) {
                finish();
            } else {
                vm.showError("No viewer for the certificate document");
            }
        });
        vm.noDocumentEvent.observe(this, none -> showNoCertificateDialog());
        vm.navigationEvent.observe(this, unit -> onBackPressed());
        vm.dismissEvent.observe(this, unit -> finish());
    }

    /** Button "close" (CallbackDispatcher 26) logs and closes; the dialog's show logs the screen. */
    private void showNoCertificateDialog() {
        DialogButton.Builder closeButton = new DialogButton.Builder(R.string.accessibility_general_close_btn);
        closeButton.listener = new CallbackDispatcher(this, 26);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.title = getString(R.string.not_found_fullscreen, "", "");
        builder.negativeButton = closeButton.create();
        builder.fullScreen = true;
        dialog = builder.create();
        dialog.setOnShowListener(new ShowDialogListener(this, 6));
        // Not cancelable, so the back key and outside taps cannot dismiss it; leaving goes through
        // its close button.
        dialog.setCancelable(false);
        dialog.show();
    }
}
