/*
 * Runs one of seventeen numbered completion steps or a default step, picked by caseIndex, against
 * target, which it casts to the type that index expects. Most branches end a loading state by
 * setting a flag to false or hiding a loader. Others finish the host activity, post a close event,
 * reset a selection, build a toolbar, show an error dialog or invoke a plain callback. As an
 * RxJava Action, run executes wherever the completing stream calls it. The caller must pair each
 * index with the matching target type, or the cast throws ClassCastException.
 */
package app.appointment.observers;

import androidx.fragment.app.Fragment;

import app.alsaza.viewmodel.AlsaZaViewModel;
import app.changedoctor.ChangeDoctorViewModel;
import com.renletix.obnetec.R;
import priterix.viewmodel.coroutines.MemberSelectionViewModel;
import app.doctorrequest.ViewDoctorRequestDetailsFragmentViewModel;
import galmelio.DoctorRequestChatViewModel;
import app.errordialog.ErrorDialogAction;
import app.family3.PharmacyViewModel;
import app.family3.TytoEmailConfirmationViewModel;
import app.filevault2.FileVaultViewModel;
import app.obligation.DateAndPlaceViewModel;
import obligation.ObligationInfo;
import app.galdebex.EvroNoViewModel;
import app.screens.RegistrationViewModel;
import app.subsidiary.SubsidiaryViewModel;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;
import disclaimer.LoaderController;
import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import member.data.ToolbarEntity;
import vaccination.viewmodel.VaccinationsPerGroupViewModel;

public final class DispatchRunnable implements Action {
    public final int caseIndex;
    /**
     * Cast anew in each branch; its runtime type must match what caseIndex expects.
     */
    public final Object target;

    public DispatchRunnable(Object target, int index) {
        this.caseIndex = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                // Ends loading on FutureAppointmentBridgeViewModel by setting loadingState to
                // false.
                FutureAppointmentBridgeViewModel viewModel = (FutureAppointmentBridgeViewModel) this.target;
                viewModel.loadingState.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                EvroNoViewModel viewModel = (EvroNoViewModel) this.target;
                viewModel.setLoading(false);
                return;
            }
            case 2: {
                ChangeDoctorViewModel viewModel = (ChangeDoctorViewModel) this.target;
                viewModel.setLoading(false);
                return;
            }
            case 3: {
                MemberSelectionViewModel viewModel = (MemberSelectionViewModel) this.target;
                viewModel.setLoading(false);
                return;
            }
            case 4: {
                DoctorRequestChatViewModel viewModel = (DoctorRequestChatViewModel) this.target;
                viewModel.loadingLiveData.setValue(Boolean.FALSE);
                return;
            }
            case 5: {
                // Finishes the activity that hosts the fragment; requireActivity throws if the
                // fragment is no longer attached.
                Fragment fragment = (RequestFromDoctorSummaryFragment) this.target;
                fragment.requireActivity().finish();
                return;
            }
            case 6:
                ((ObligationInfo) this.target).hideProgress();
                return;
            case 7: {
                FileVaultViewModel viewModel = (FileVaultViewModel) this.target;
                viewModel.setLoading(false);
                return;
            }
            case 8: {
                DateAndPlaceViewModel viewModel = (DateAndPlaceViewModel) this.target;
                // This branch resets a selection flag rather than a loader.
                viewModel.setSelected(false);
                return;
            }
            case 9: {
                RegistrationViewModel viewModel = (RegistrationViewModel) this.target;
                viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                SubsidiaryViewModel viewModel = (SubsidiaryViewModel) this.target;
                // Posts TRUE to closeEvent instead of clearing a loading flag.
                viewModel.closeEvent.post(Boolean.TRUE);
                return;
            }
            case 11: {
                TytoEmailConfirmationViewModel viewModel = (TytoEmailConfirmationViewModel) this.target;
                // A null loaderController throws UninitializedPropertyAccessException before hide
                // is reached, as a Kotlin lateinit read does; the pharmacy branch below does the
                // same.
                LoaderController loaderController = viewModel.loaderController;
                if (loaderController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                }
                loaderController.hide();
                return;
            }
            case 12: {
                PharmacyViewModel viewModel = (PharmacyViewModel) this.target;
                LoaderController loaderController = viewModel.loaderController;
                if (loaderController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                }
                loaderController.hide();
                return;
            }
            case 13: {
                AlsaZaViewModel viewModel = (AlsaZaViewModel) this.target;
                String firstNameHebrew = viewModel.customerInfo.getFirstNameHebrew();
                Integer toolbarColor = viewModel.familyMemberColor;
                // Uses the family member's own color when it is set, otherwise the
                // dispatch_runnable_color resource.
                Integer color = toolbarColor == null ? Integer.valueOf(viewModel.scheduler.getColor(R.color.dispatch_runnable_color)) : toolbarColor;
                // The first name fills the formatted string resource, and the toolbar entity then
                // carries the name, that title and the chosen color.
                String title = viewModel.scheduler.getStringFormatted(R.string.dispatch_runnable_formatted_string, firstNameHebrew);
                ToolbarEntity toolbarEntity = new ToolbarEntity(firstNameHebrew, title, color);
                // The toolbar entity goes to errorLive and the unchanged customer info to
                // customerInfoLive.
                viewModel.errorLive.setValue(toolbarEntity);
                viewModel.customerInfoLive.setValue(viewModel.customerInfo);
                return;
            }
            case 14: {
                CreateEditRefundRequestPresenterImpl handler = (CreateEditRefundRequestPresenterImpl) this.target;
                // The exception message includes the topic code, and the dialog is shown with
                // EXIT_ACTIVITY.
                handler.showErrorDialog(new TechnicalException("Failed fetching topic with code: " + handler.topicCode),
                        ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
            case 15: {
                VaccinationsPerGroupViewModel viewModel = (VaccinationsPerGroupViewModel) this.target;
                viewModel.completed.setValue(Boolean.FALSE);
                return;
            }
            case 16:
                ((Function0) this.target).invoke();
                return;
            default: {
                // Every index other than 0 to 16 lands here. Loading is cleared before
                // navigateBackEvent (the request-completed dialog) fires.
                ViewDoctorRequestDetailsFragmentViewModel viewModel = (ViewDoctorRequestDetailsFragmentViewModel) this.target;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.navigateBackEvent.setValue(null);
                return;
            }
        }
    }
}
