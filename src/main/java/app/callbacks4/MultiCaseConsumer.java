package app.callbacks4;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.magnetic_card.BelnoDorMemberRaw;
import com.renletix.obnetec.api.model.magnetic_card.CostBelnoDor;
import com.renletix.obnetec.ui.onboarding.OnBoardingViewModel;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsViewModel;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import app.cyvira.BelnoDorViewModel;
import app.errordialog.ErrorDialogAction;
import app.medication.MedicationsInfoPresenterImpl;
import app.medications.MedicationsTasksPresenterImpl;
import app.push.PushSettingsPresenter;
import app.requests.PrescriptionLists;
import app.requests.PrescriptionRequest;
import app.screens.ProfileViewModel;
import app.screens.RegistrationViewModel;
import app.settings.SwitchState;
import app.updatedetails.UpdateDetailsCallback;
import cardorder.CardOrderViewModel;
import io.reactivex.functions.Consumer;
import java.util.Map;
import member.remarks.MemberRequest;
import member.status.MemberStatus;
import order.summary.OrderBelnoDorSummaryViewModel;

/**
 * Merged Rx consumer: the kind picks the owner the value (or error) belongs to, and target is that
 * owner. Kind 19 belongs to an owner the tree does not hold, so it only receives the value.
 */
public final class MultiCaseConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public MultiCaseConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                // The details update went through (UpdateDetailsPresenter.showDetails).
                ((UpdateDetailsCallback) target).onComplete();
                return;
            case 4: {
                // The fetched lists become the selection, and its state is published.
                PrescriptionsViewModel viewModel = (PrescriptionsViewModel) target;
                viewModel.initialLoading.setValue(false);
                viewModel.selection = new PrescriptionRequest(viewModel.stringProvider.getString(R.string.vaccination_menu_builder_section_request), (PrescriptionLists) value);
                viewModel.loadInitialState();
                return;
            }
            case 5:
                ((SummaryViewModel) target).handleError((Throwable) value, ErrorDialogAction.DISMISS_ONLY);
                return;
            case 7:
                ((MutableLiveData) target).setValue(value);
                return;
            case 10: {
                // The colors have arrived: the toolbar shows the member's name in the member's
                // colour with a back button, the screen stops loading and shows the reasons.
                BelnoDorViewModel viewModel = (BelnoDorViewModel) target;
                Integer color = (Integer) ((Map) value).get(viewModel.customerInfo.getIdNumber());
                viewModel.postToolbar(new MemberRequest(viewModel.customerInfo.getFirstName(), R.drawable.ic_button_config_if, color == null ? 0 : color));
                viewModel.hideLoading();
                viewModel.reasonEvent.setValue(null);
                return;
            }
            case 11: {
                // The costs of the order reasons are kept in the order the reasons are listed
                // (stolen, lost, invalid), and loading ends.
                CardOrderViewModel viewModel = (CardOrderViewModel) target;
                BelnoDorMemberRaw member = ((CostBelnoDor) value).getBelnoDorMember();
                if (member != null) {
                    viewModel.costFirst = member.getStolenCardCost() == null ? 0 : member.getStolenCardCost();
                    viewModel.costSecond = member.getLostCardCost() == null ? 0 : member.getLostCardCost();
                    viewModel.costThird = member.getInvalidCardCost() == null ? 0 : member.getInvalidCardCost();
                }
                viewModel.loadState.onNext(CardOrderViewModel.LoadState.LOADED);
                return;
            }
            case 12:
                // A failed city lookup opens the error dialog.
                ((OrderBelnoDorSummaryViewModel) target).errorState.setValue(Boolean.TRUE);
                return;
            case 14:
                ((MedicationsInfoPresenterImpl) target).handleError((Throwable) value, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            case 15:
                ((MedicationsTasksPresenterImpl) target).showError((Throwable) value, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            case 20:
                // The splash delay is over: the skip button shows.
                ((OnBoardingViewModel) target).skipEvent.setValue(null);
                return;
            case 22:
                // The fetched status is cached, so getMemberStatus answers from it next time.
                ((PushSettingsPresenter) target).cachedCustomer = (MemberStatus) value;
                return;
            case 27: {
                ProfileViewModel viewModel = (ProfileViewModel) target;
                viewModel.loadingState.setValue(Boolean.FALSE);
                viewModel.handleError((Throwable) value, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
            case 28:
                // Reverts the switch when registering failed.
                if (!((Boolean) value)) {
                    ((SwitchState.ActiveSwitchState) target).toggle();
                }
                return;
            case 29:
                // The push switch becomes active, checked when the member is registered.
                ((RegistrationViewModel) target).pushState.setValue(
                        new SwitchState.ActiveSwitchState(((MemberStatus) value).status == MemberStatus.Status.REGISTERED));
                return;
            default:
                // Body lost: the owner's type is not in the tree.
                return;
        }
    }
}
