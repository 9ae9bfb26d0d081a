/*
 * Handles three ZenteRiaFragment streams chosen by type. Type 0 watches submitEvent and, on true,
 * shows an exit confirmation: approve finishes the activity, and cancel resets submitEvent through
 * DialogButtonListener. Type 1 watches invalidInputLiveData and makes an accessibility
 * announcement. Any other type watches navigateEvent and, ignoring the value, gathers the form
 * into a ZenteRiaDetails and starts the registration request on ZenteRiaViewModel.
 */
package obrilix;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import app.norvifen.ZenteRiaErrorConsumer;
import app.norvifen.ZenteRiaStateConsumer;
import app.norvifen.ZenteRiaViewModel;
import app.common.AlertDialogHelper;
import app.patientdetails.PatientDetailsViewModel;
import app.registration.ZenteRiaDetails;
import com.renletix.obnetec.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Date;

public final class StepObserver implements Observer {
    public final int type;
    public final ZenteRiaFragment fragment;


    public StepObserver(ZenteRiaFragment zenteRiaFragment, int type) {
        this.type = type;
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                final Boolean show = (Boolean) value;
                // Null, false, and a fragment with no activity are all ignored.
                if (show != null && show && registrationFragment.getActivity() != null) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(registrationFragment.getActivity());
                    builder.setTitle(R.string.empty_first_name_popup_title);
                    builder.iconResId = R.drawable.ic_step;
                    builder.setMessage(R.string.exiting_will_delete_all_data_are_you_sure);
                    DialogButton.Builder discardButton = new DialogButton.Builder(R.string.approval);
                    discardButton.listener = dialog -> {
                        dialog.dismiss();
                        if (registrationFragment.getActivity() != null) {
                            // The activity is looked up again at click time, so nothing happens if
                            // the fragment has been detached by then.
                            registrationFragment.getActivity().finish();
                        }
                    };
                    builder.positiveButton = new DialogButton(discardButton);
                    DialogButton.Builder stayButton = new DialogButton.Builder(R.string.cancel);
                    // Type 1 reaches DialogButtonListener's default branch, which sets submitEvent
                    // to FALSE so a later back press can prompt again.
                    stayButton.listener = new DialogButtonListener(registrationFragment, 1);
                    builder.negativeButton = new DialogButton(stayButton);
                    AlertDialogHelper.show(builder);
                }
                return;
            }
            case 1: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                final Boolean invalid = (Boolean) value;
                if (invalid) {
                    // For 500 ms the form's contents are hidden from accessibility services while
                    // the announcement is made. The posted runnable then restores AUTO.
                    registrationFragment.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    registrationFragment.continueButton.announceForAccessibility(registrationFragment.getString(R.string.medicine_approval_request_text));
                    Runnable restoreAccessibility = () -> registrationFragment.scrollView
                            .setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    new Handler().postDelayed(restoreAccessibility, 500L);
                }
                return;
            }
            default: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                final PatientDetailsViewModel patientDetailsViewModel = registrationFragment.viewModel;
                final String genderCode = patientDetailsViewModel.genderCode;
                // Names pass through normalizeApostrophes; idNumber, birthDate and genderCode are
                // used as stored.
                final String firstName = patientDetailsViewModel.normalizeApostrophes(
                        patientDetailsViewModel.firstName);
                final PatientDetailsViewModel viewModel = registrationFragment.viewModel;
                final String middleName = viewModel.normalizeApostrophes(
                        viewModel.middleName);
                final PatientDetailsViewModel patientDetailsViewModel2 = registrationFragment.viewModel;


                final String idNumber = patientDetailsViewModel2.idNumber;
                final Date birthDate = patientDetailsViewModel2.birthDate;
                final ZenteRiaViewModel zenteRiaViewModel = registrationFragment.babyDetailsViewModel;
                // isLoading goes TRUE and formData is stored before the request starts. The
                // request itself sends only memberId, memberIdCode and idNumber.
                zenteRiaViewModel.isLoading.setValue(Boolean.TRUE);
                zenteRiaViewModel.formData = new ZenteRiaDetails(firstName,
                        middleName, "0", idNumber, birthDate, genderCode);
                // Runs on the io scheduler and delivers results on the main thread to the state
                // and error consumers, both with type 1. The subscription is added to the view
                // model's disposables.
                zenteRiaViewModel.disposables.add(zenteRiaViewModel.repository.register(
                        zenteRiaViewModel.memberId, zenteRiaViewModel.memberIdCode,
                        idNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ZenteRiaStateConsumer(zenteRiaViewModel, 1), new ZenteRiaErrorConsumer(zenteRiaViewModel, 1)));

            }

        }

    }
}
