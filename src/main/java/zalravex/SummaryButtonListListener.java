/*
 * Handles two kinds of callback for the doctor-request summary screen: a button-list selection,
 * which always opens the chosen section for editing, and a dialog button press, whose action is
 * picked by actionId. Action 1 closes the activity and 2 records expand analytics. Action 3 logs
 * an event, then either closes the screen when nothing changed or rebuilds the request body and
 * sends an update. Any other value logs and closes. The update runs on the io scheduler, is
 * observed on the main thread, and its subscription is added to the fragment's disposables.
 */
package zalravex;

import androidx.fragment.app.Fragment;

import app.landevex.BiLogger;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.doctorrequest.DoctorRequestBodyObject;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.single.SingleObserveOn;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import obligation.ObligationInfo;

import app.requests.Doctor;

import results.ResultHandler;

import io.reactivex.schedulers.Schedulers;

public final class SummaryButtonListListener implements ButtonListMvvm.SelectionListener, DialogButton.ButtonListener {
    /**
     * Only read by onDialogButtonClick; onItemSelected ignores it.
     */
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryButtonListListener(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.SelectionListener
    public final void onItemSelected(int i) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
        int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
        // The index i is passed through unchanged; mapping it to a section is up to editSection.
        requestFromDoctorSummaryFragment.editSection(i);
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        switch (this.actionId) {
            case 1: {
                Fragment requestFromDoctorSummaryFragment = this.fragment;
                int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
                requestFromDoctorSummaryFragment.requireActivity().finish();
                return;
            }
            case 2: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
                requestFromDoctorSummaryFragment.trackExpandAnalytics(false);
                return;
            }
            case 3: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                // memberIdCode is an int and is turned into text for logging.
                String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                // The event id depends on whether the summary is in editing mode; the member code
                // and id are sent as strings.
                BiLogger.logEventWithIds(summaryViewModel.isEditing ? "1972:2217:2395:2396:1611" : "1972:2021:2395:2396:1611", requestId, requestCode);
                // With no changes nothing is sent and the activity closes at once.
                if (requestFromDoctorSummaryFragment.parentViewModel.hasNoChanges()) {
                    requestFromDoctorSummaryFragment.requireActivity().finish();
                    return;
                }
                ObligationInfo obligationInfo = requestFromDoctorSummaryFragment.parentViewModel;
                int currentRequestId = obligationInfo.memberIdCode;
                String currentRequestCode = obligationInfo.memberId;
                String clinicName = obligationInfo.clinicName;
                // The phone number is trimmed, so leading and trailing spaces never reach the
                // request body.
                String trim = obligationInfo.getPhoneNumber().trim();
                ObligationInfo serviceInfo = requestFromDoctorSummaryFragment.parentViewModel;
                int serviceId = serviceInfo.requestId;
                String creationDate = serviceInfo.creationDate;
                Doctor doctor = serviceInfo.doctor;
                String str = requestFromDoctorSummaryFragment.customerInfo.getFirstNameHebrew() + " " + requestFromDoctorSummaryFragment.customerInfo.getLastNameHebrew();
                // The age must be a decimal integer string; anything else throws
                // NumberFormatException here, before progress is shown or any call is made.
                int parseInt = Integer.parseInt(requestFromDoctorSummaryFragment.customerInfo.getAge());
                DoctorRequestBodyObject.Builder builder = new DoctorRequestBodyObject.Builder();
                builder.setMemberDetails(str, trim, parseInt, requestFromDoctorSummaryFragment.getString(R.string.summary_button_list_text));
                builder.setDoctorAndClinicDetails(doctor, requestFromDoctorSummaryFragment.isEligibleForClinic(doctor), clinicName);
                builder.setCreationDate(creationDate);
                // Status 2 is written into the builder before buildRequestBody finishes the body.
                builder.setRequestStatus(2);
                DoctorRequestBodyObject buildRequestBody = requestFromDoctorSummaryFragment.buildRequestBody(builder);
                // Progress is shown before subscribing; the error consumer (action 5, its default
                // branch) hides it again.
                requestFromDoctorSummaryFragment.parentViewModel.showProgress();
                CompositeDisposable disposableBag = requestFromDoctorSummaryFragment.disposables;
                // toSingleDefault turns the completion of the update into a Single emitting
                // serviceId, so the success consumer receives that id.
                Single request = requestFromDoctorSummaryFragment.sectionRepository.api.profile.updateRequest(currentRequestId, currentRequestCode, serviceId, buildRequestBody).toSingleDefault(serviceId).subscribeOn(Schedulers.io());
                Single observedRequest = new SingleObserveOn(request, AndroidSchedulers.mainThread());
                SummaryErrorConsumer errorConsumer = new SummaryErrorConsumer(requestFromDoctorSummaryFragment, 5);
                ResultHandler successConsumer = new ResultHandler(requestFromDoctorSummaryFragment, 3);
                ConsumerSingleObserver resultObserver = new ConsumerSingleObserver(successConsumer, errorConsumer);
                // Subscribing starts the call; adding the observer to the fragment's
                // CompositeDisposable lets clearing that bag cancel the call and drop its
                // callbacks.
                observedRequest.subscribe(resultObserver);
                disposableBag.add(resultObserver);
                return;
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                String requestId = String.valueOf(requestFromDoctorSummaryFragment.parentViewModel.memberIdCode);
                String requestCode = requestFromDoctorSummaryFragment.parentViewModel.memberId;
                // Default action: logs one of two event ids chosen by editing mode, then closes
                // the activity without sending anything.
                BiLogger.logEventWithIds(summaryViewModel.isEditing ? "1972:1975:2386:2387:1611" : "1972:2021:2399:2062:1611", requestId, requestCode);
                requestFromDoctorSummaryFragment.requireActivity().finish();
                return;
            }
        }
    }
}
