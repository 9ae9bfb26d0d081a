/*
 * Rx consumer for PersonalDetailsViewModel, with switching_field choosing its job. With 0 it takes
 * a MembershipSeniority result. An empty entry list posts finishEvent; otherwise each entry's date
 * is formatted with the pattern "dd/MM/yy" according to its group code, and the four dates are
 * posted as an InsuranceSeniorityApprovalEntity. With any other value, the input is treated as a
 * Throwable and passed to handleError with DISMISS_ONLY.
 */
package app.alsaza.viewmodel;

import app.common2.FormatUtils;
import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.model.insurance.InsuranceGroupType;

import java.util.Objects;

import member.data.InsuranceSeniorityApprovalEntity;

import membereligibility.InsuranceGroupSeniority;
import membereligibility.MembershipSeniority;

import io.reactivex.functions.Consumer;

public final class InsuranceInfoConsumer implements Consumer {
    public final int switching_field;
    public final PersonalDetailsViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0: {
                PersonalDetailsViewModel personalDetailsViewModel = this.viewModel;
                MembershipSeniority eligibilityResponse = (MembershipSeniority) obj;
                Objects.requireNonNull(personalDetailsViewModel);
                boolean empty = eligibilityResponse.entries.isEmpty();
                String seniorityShelly = null;
                if (!empty) {
                    String seniorityObnetecGold = null;
                    String seniorityObnetecFund = null;
                    String seniorityObnetecNursing = null;
                    // Matching is an else-if chain on the group code, so each entry fills at most
                    // one date. An entry with an unknown code is ignored, and a later entry with
                    // the same code replaces an earlier one.
                    for (InsuranceGroupSeniority eligibilityEntry : eligibilityResponse.entries) {
                        if (eligibilityEntry.groupCode.equals(InsuranceGroupType.OBNETEC_GOLD.getCode())) {
                            seniorityObnetecGold = FormatUtils.formatDateHebrew(eligibilityEntry.date, "dd/MM/yy");
                        } else if (eligibilityEntry.groupCode.equals(InsuranceGroupType.OBNETEC_FUND.getCode())) {
                            seniorityObnetecFund = FormatUtils.formatDateHebrew(eligibilityEntry.date, "dd/MM/yy");
                        } else if (eligibilityEntry.groupCode.equals(InsuranceGroupType.OBNETEC_SHELI.getCode())) {
                            seniorityShelly = FormatUtils.formatDateHebrew(eligibilityEntry.date, "dd/MM/yy");
                        } else if (eligibilityEntry.groupCode.equals(InsuranceGroupType.OBNETEC_NURSING.getCode())) {
                            seniorityObnetecNursing = FormatUtils.formatDateHebrew(eligibilityEntry.date, "dd/MM/yy");
                        }
                    }
                    // Dates with no matching entry stay null. The entity receives the
                    // third-matched group's date first, then the first, second and fourth.
                    personalDetailsViewModel.insuranceSeniorityApprovalEvent.setValue(new InsuranceSeniorityApprovalEntity(seniorityShelly, seniorityObnetecGold, seniorityObnetecFund, seniorityObnetecNursing));
                } else {
                    // An empty list posts finishEvent with null as its value instead of an entity.
                    personalDetailsViewModel.finishEvent.setValue(null);
                }
                return;
            }
            default:
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.DISMISS_ONLY);
                return;
        }
    }

    public InsuranceInfoConsumer(PersonalDetailsViewModel personalDetailsViewModel, int switchingField) {
        this.switching_field = switchingField;
        this.viewModel = personalDetailsViewModel;
    }
}
