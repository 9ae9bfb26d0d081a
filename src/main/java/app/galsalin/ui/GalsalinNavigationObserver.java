/*
 * Routes navigation for GalsalinAppointmentsActivity, with the action fixed at construction
 * deciding how onChanged reads the value. Action 0 launches a companion app. Action 1 hides the
 * loading overlay and passes an ErrorType to the session manager's error dialog. Any other action
 * maps a GalsalinDialogViewModel.DialogState to a screen: a fragment built from view-model state,
 * an eligibility screen in one of three display formats, finishing with an OK result, or opening
 * the main activity. Fragment cases copy view-model fields when the state arrives, so the view
 * model must hold current values before the state is posted.
 */
package app.galsalin.ui;

import android.app.Activity;
import app.common.AlertDialogHelper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import app.appointment.ui.AppointmentFragment;

import java.util.ArrayList;
import java.util.Date;

import app.timeline2.TimelineFilterType;

import app.errordialog.ErrorType;

import galrito.GalsalinDialogViewModel;

import serviceprovider.ExpandableServiceProviderDetails;

import selection.GalsalinChoiceSelectionEntity;

import appointments.galsalin.ui.GalsalinChoiceSelectionFragment;

import intro.IntroFragment;


import galsalin.GalsalinFieldContentFragment;

import app.datetimeformat.DisplayFormat;

import app.obligation.model.ObligationItemModel;

import appointment.summary.AppointmentSummaryFragment2;

import utils.AppLauncher;

final public class GalsalinNavigationObserver implements Observer {
    public final int action;
    public final GalsalinAppointmentsActivity activity;

    @Override
    final public void onChanged(Object date) {
        switch (action) {
            case 0:

                int i = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                GalsalinAppointmentsActivity activity = this.activity;
                Void void_abc = (Void) date;

                // The Void value is only cast; what is launched depends solely on the fixed
                // package name.
                AppLauncher.launchApp("com.example.companion", activity);
                break;

            case 1:

                int i2 = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                GalsalinAppointmentsActivity activity2 = this.activity;
                ErrorType errorType = (ErrorType) date;
                // Loading is hidden first, so the overlay does not stay over the error dialog.
                activity2.hideLoading();
                activity2.sessionManager.showErrorDialog(errorType, activity2, activity2.viewModel);
                break;
            default:

                GalsalinAppointmentsActivity activity1 = this.activity;
                GalsalinDialogViewModel.DialogState dialogState = (GalsalinDialogViewModel.DialogState) date;
                int i1 = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                // A null state is ignored and no screen is started.
                if (dialogState != null) {
                    // Dispatch uses ordinal(), so the case numbers follow DialogState's
                    // declaration order. Inserting or reordering enum constants changes which
                    // screen each state opens. Any ordinal above 10 reaches the empty default.
                    switch (dialogState.ordinal()) {
                        case 0:
                            activity1.startFragment(new IntroFragment());
                            break;

                        case 1: {
                            GalsalinDialogViewModel galsalinDialogViewModel = activity1.viewModel;
                            ExpandableServiceProviderDetails serviceProviderDetails = galsalinDialogViewModel.sessionRepository;
                            String title = galsalinDialogViewModel.title;
                            // The choice list comes from getButtonTexts(); case 3 instead passes
                            // the single buttonText field to a four-argument constructor.
                            ArrayList<String> values = galsalinDialogViewModel.getButtonTexts();
                            GalsalinChoiceSelectionEntity choiceSelectionEntity = new GalsalinChoiceSelectionEntity(serviceProviderDetails, title, values);

                            Fragment choiceSelectionFragment = new GalsalinChoiceSelectionFragment();
                            Bundle bundle = new Bundle();
                            // The fragment reads its entity back under this key; case 3 uses the
                            // same key for its fragment.
                            bundle.putParcelable("ARGUMENT_CHOICE_SELECTION_ENTITY", choiceSelectionEntity);
                            choiceSelectionFragment.setArguments(bundle);

                            activity1.startFragment(choiceSelectionFragment);
                            break;
                        }

                        case 2: {
                            int memberIdCode = activity1.viewModel.patientInfo.getMemberIdCode();
                            String memberId = activity1.viewModel.patientInfo.getMemberId();
                            Fragment appointmentFragment = new AppointmentFragment();
                            // The Galsalin flag is added to the same bundle before it becomes the
                            // fragment's arguments.
                            Bundle bundle = AlertDialogHelper.createBundle("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
                            bundle.putBoolean("ARG_IS_GALSALIN", true);
                            appointmentFragment.setArguments(bundle);
                            activity1.startFragment(appointmentFragment);
                            break;
                        }
                        case 3: {
                            GalsalinDialogViewModel viewModel = activity1.viewModel;
                            // The trailing null fills the constructor's fourth parameter.
                            GalsalinChoiceSelectionEntity serviceSelectionEntity = new GalsalinChoiceSelectionEntity(viewModel.sessionRepository, viewModel.title, viewModel.buttonText, null);
                            Fragment fieldContentFragment = new GalsalinFieldContentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("ARGUMENT_CHOICE_SELECTION_ENTITY", serviceSelectionEntity);
                            fieldContentFragment.setArguments(bundle);
                            activity1.startFragment(fieldContentFragment);
                            break;
                        }
                        case 4:
                            // Cases 4 to 6 open the same eligibility screen and differ only in the
                            // DisplayFormat: date only, time only, or both.
                            activity1.showEligibilityScreen(DisplayFormat.DATE_ONLY);
                            break;
                        case 5:
                            activity1.showEligibilityScreen(DisplayFormat.TIME_ONLY);
                            break;
                        case 6:
                            activity1.showEligibilityScreen(DisplayFormat.TIME_AND_DATE);
                            break;
                        case 7:
                            // The result intent is set before finish()
                            // so the caller receives it.
                            activity1.setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(1));
                            activity1.finish();
                            break;
                        case 8: {
                            GalsalinDialogViewModel galsalinDialogViewModel2 = activity1.viewModel;
                            Date selectedDate = galsalinDialogViewModel2.selectedDate;
                            ExpandableServiceProviderDetails serviceProviderDetails1 = galsalinDialogViewModel2.sessionRepository;
                            ArrayList<String> buttonTexts = galsalinDialogViewModel2.getButtonTexts();
                            GalsalinDialogViewModel galsalinDialogViewModel3 = activity1.viewModel;
                            String heading = galsalinDialogViewModel3.title;
                            boolean hasVtError = galsalinDialogViewModel3.hasVtError;
                            // The first argument is an empty string. The selected date, button
                            // texts, title, provider details and VT error flag are read from the
                            // view model now, so reassigning those fields later does not reach
                            // this summary.
                            ObligationItemModel summaryParams = new ObligationItemModel("", selectedDate, buttonTexts, heading, serviceProviderDetails1, hasVtError);
                            long lastAppointmentTime = activity1.lastAppointmentTime;
                            int i3 = AppointmentSummaryFragment2.DEFAULT_MODE;
                            Bundle bundle2 = new Bundle();
                            Fragment appointmentSummaryFragment2 = new AppointmentSummaryFragment2();
                            bundle2.putParcelable("EXTRA_GALSALIN_SUMMARY_PARAMS", summaryParams);
                            // lastAppointmentTime travels as its own long extra beside the
                            // parcelable params; the fragment has to read both keys.
                            bundle2.putLong("EXTRA_LAST_APPOINTMENT_TIME", lastAppointmentTime);
                            appointmentSummaryFragment2.setArguments(bundle2);
                            activity1.startFragment(appointmentSummaryFragment2);
                            break;
                        }
                        case 9: {
                            Bundle bundle3 = new Bundle();
                            // Case 9 passes TimelineFilterType.APPOINTMENT_ALL under the key
                            // e_launch_tl; case 10 passes a null bundle instead.
                            bundle3.putSerializable("e_launch_tl", TimelineFilterType.APPOINTMENT_ALL);
                            activity1.openMainActivity(bundle3);
                            break;
                        }
                        case 10:
                            activity1.openMainActivity(null);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    public GalsalinNavigationObserver(GalsalinAppointmentsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
