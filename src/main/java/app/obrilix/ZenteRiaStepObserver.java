/*
 * Observer that drives the later steps of the registration flow by kind. Its branches show the
 * process summary, finish the activity, show an error dialog, ask whether to leave, add the
 * can't-register screen, or open insurance coverage. Each branch casts the emitted value to its
 * stream's type and reads any data it needs from the activity's shared registrationViewModel.
 * Fragments are added through the activity's addFragment. The insurance branch builds its
 * arguments from two eligibility settings, so the coverage screen learns from the bundle alone
 * whether a standing order applies.
 */
package app.obrilix;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.paging2.DialogAction;
import app.norvifen.ZenteRiaViewModel;
import app.draritix.ZenteRiaFragment;
import app.registration.ZenteRiaDetails;
import app.registration.RegisteredAddressAttr;
import app.common.AlertDialogHelper;
import app.errordialog.ErrorType;
import app.insurance2.InsuranceCoverageFragment;
import app.registration2.ZenteRia;
import com.renletix.obnetec.R;
import zenteria.ZenteRiaSummaryFragment;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;
import java.util.Objects;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ZenteRiaStepObserver implements Observer {
    public final int kind;
    public final ZenteRiaActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ZenteRiaActivity zenteRiaActivity = this.activity;
                Void voidR = (Void) obj;
                int i = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                // Navigation is set up with false before the address check, so it changes even
                // when no summary is added.
                zenteRiaActivity.setupNavigation(false);
                ZenteRiaViewModel zenteRiaViewModel = zenteRiaActivity.registrationViewModel;
                ZenteRia zenteRia = zenteRiaViewModel.registrationResult;
                ZenteRiaDetails zenteRiaDetails = zenteRiaViewModel.formData;
                String email = zenteRiaViewModel.getCustomerInfo().getEmail();
                RegisteredAddressAttr value = zenteRiaActivity.registrationViewModel.addressValidityState.getValue();
                // Without an address validity value the summary is not shown and nothing else
                // happens.
                if (value != null) {
                    // This summary fragment comes from package zenteria, unlike the app.telnorel
                    // one that the details observer opens.
                    Fragment birthRegistrationSummaryFragment = new ZenteRiaSummaryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARG_BABY_REGISTRATION", zenteRia);
                    bundle.putParcelable("ARG_REGISTRATION_DETAILS", zenteRiaDetails);
                    bundle.putParcelable("ARG_REGISTERED_ADDRESS_ATTR", value);
                    bundle.putString("ARG_CUSTOMER_INFO_MAIL", email);
                    birthRegistrationSummaryFragment.setArguments(bundle);
                    zenteRiaActivity.addFragment(birthRegistrationSummaryFragment, "ZenteRiaProcessSummaryFragment");
                    return;
                }
                return;
            case 1:
                Activity activity = this.activity;
                Void voidR2 = (Void) obj;
                int i2 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                activity.finish();
                return;
            case 2:
                ZenteRiaActivity zenteRiaActivity2 = this.activity;
                ErrorType errorType = (ErrorType) obj;
                int i3 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                // Loading is hidden first, so the loading state ends before the error dialog
                // appears.
                zenteRiaActivity2.hideLoading();
                zenteRiaActivity2.presenterFactory.showErrorDialog(errorType, zenteRiaActivity2, zenteRiaActivity2.registrationViewModel);
                return;
            case 3:
                ZenteRiaActivity zenteRiaActivity3 = this.activity;
                Boolean bool = (Boolean) obj;
                int i4 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity3);
                // Only true shows the leave dialog; false and null are ignored.
                if (bool != null && bool.booleanValue()) {
                    DialogButton.Builder listener = new DialogButton.Builder(R.string.collapsed);
                    listener.listener = new ZenteRiaDialogListener(zenteRiaActivity3, 0);
                    DialogButton cancelButton = new DialogButton(listener);
                    DialogButton.Builder listener2 = new DialogButton.Builder(R.string.back_to_process);
                    // The back-to-process button uses a predefined DialogAction instead of a
                    // listener bound to this activity.
                    listener2.listener = DialogAction.ACTION_16;
                    DialogButton continueButton = new DialogButton(listener2);
                    CustomDialog.Builder builder = new CustomDialog.Builder(zenteRiaActivity3);
                    builder.iconResId = R.drawable.ic_zente_ria_step;
                    builder.setTitle(R.string.zente_ria_step_text);
                    builder.setMessage(R.string.zente_ria_step_text_2);
                    // The back-to-process button takes the positive slot and the finishing button
                    // the negative slot.
                    builder.positiveButton = continueButton;
                    builder.negativeButton = cancelButton;
                    AlertDialogHelper.show(builder);
                    return;
                }
                return;
            case 4:
                ZenteRiaActivity zenteRiaActivity4 = this.activity;
                Void voidR3 = (Void) obj;
                int i5 = ZenteRiaActivity.DEFAULT_EXTRA_INT;
                Objects.requireNonNull(zenteRiaActivity4);
                // Argument 1 selects this stream's variant under the shared ZenteRiaCantReg tag.
                zenteRiaActivity4.addFragment(ZenteRiaFragment.newInstance(1), "ZenteRiaCantReg");
                return;
            default:
                ZenteRiaActivity zenteRiaActivity5 = this.activity;
                Void voidR4 = (Void) obj;
                ZenteRiaViewModel registrationViewModel = zenteRiaActivity5.registrationViewModel;
                String settingValue = registrationViewModel.getSettingValue("ShabanEligibility");
                String settingValue2 = registrationViewModel.getSettingValue("KerenMacEligibility");
                Fragment insuranceCoverageFragment;
                // Standing order is activated unless both eligibility settings are "04"
                if (settingValue == null || settingValue2 == null || !settingValue2.equals("04") || !settingValue.equals("04")) {
                    // KerenMacEligibility is read again here, and only "01" marks the fund as
                    // eligible. A null setting also lands in this branch: ShabanEligibility null
                    // with KerenMacEligibility "04" still activates the standing order, and the
                    // fund flag is then false.
                    String settingValue3 = zenteRiaActivity5.registrationViewModel.getSettingValue("KerenMacEligibility");
                    boolean isEligibleForObnetecFund = settingValue3 != null && settingValue3.equals("01");
                    // Putting the constant first treats a missing ShabanFromDOB as false; only "1"
                    // allows registering from the birth date.
                    boolean equals = "1".equals(zenteRiaActivity5.registrationViewModel.getSettingValue("ShabanFromDOB"));
                    String firstNameValue = zenteRiaActivity5.registrationViewModel.formData.getFirstName();
                    insuranceCoverageFragment = new InsuranceCoverageFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("IS_STANDING_ORDER_ACTIVATED_BUNDLE", true);
                    bundle2.putBoolean("IS_ELIGIBLE_FOR_OBNETEC_FUND_BUNDLE", isEligibleForObnetecFund);
                    bundle2.putString("BABY_NAME_BUNDLE", firstNameValue);
                    bundle2.putBoolean("IS_POSSIBLE_TO_REGISTER_FROM_BIRTH_DATE", equals);
                    insuranceCoverageFragment.setArguments(bundle2);
                } else {
                    // When both settings are "04" the bundle carries only the false standing-order
                    // flag, and the fund, name and birth-date arguments are left out.
                    insuranceCoverageFragment = new InsuranceCoverageFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("IS_STANDING_ORDER_ACTIVATED_BUNDLE", false);
                    insuranceCoverageFragment.setArguments(bundle3);
                }
                // Both branches end here, so the coverage fragment is always added under the same
                // tag.
                zenteRiaActivity5.addFragment(insuranceCoverageFragment, "InsuranceCoverageFragment");
                return;
        }
    }

    /**
     * kind fixes the branch for the observer's whole life; any value outside 0 to 4 runs the
     * insurance branch.
     */
    public ZenteRiaStepObserver(ZenteRiaActivity zenteRiaActivity, int kind) {
        this.kind = kind;
        this.activity = zenteRiaActivity;
    }
}
