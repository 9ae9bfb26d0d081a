/*
 * Turns eligibility results and errors into ZenteRiaViewModel state. Each eligibility kind stores
 * the result in registrationState before reading settings from it, because getSettingValue
 * searches that field. Kind 0 refreshes the address validity and fires the success event. Kind 1
 * checks BtlRequired first and only then RegBasicEligibility. The error kind is the one
 * submitZenteRia subscribes with.
 */
package app.norvifen;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

import app.registration2.ZenteRiaEligibility;

/**
 * Kinds 0 and 1 take a ZenteRiaEligibility result. Any other kind takes a Throwable and
 * shows a dismiss-only error dialog.
 */
public final class ZenteRiaStateConsumer implements Consumer {
    public final int kind;
    public final ZenteRiaViewModel viewModel;

    public ZenteRiaStateConsumer(ZenteRiaViewModel zenteRiaViewModel, int kind) {
        this.kind = kind;
        this.viewModel = zenteRiaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                ZenteRiaViewModel zenteRiaViewModel = this.viewModel;
                zenteRiaViewModel.registrationState = (ZenteRiaEligibility) obj;
                // Needs the registrationState assignment above, since updateAddressValidity reads
                // IsFAddressValid from it.
                zenteRiaViewModel.updateAddressValidity();
                zenteRiaViewModel.showSuccessEvent.setValue(null);
                zenteRiaViewModel.isLoading.setValue(Boolean.FALSE);
                return;
            case 1:
                ZenteRiaViewModel zenteRiaViewModel2 = this.viewModel;
                zenteRiaViewModel2.registrationState = (ZenteRiaEligibility) obj;
                String settingValue = zenteRiaViewModel2.getSettingValue("BtlRequired");
                // Only the exact string "1" counts; a missing setting or any other value, such as
                // "true", falls through to the eligibility check.
                if (settingValue != null && settingValue.equals("1")) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // When BtlRequired is "1", isBtlRequired is set to FALSE, showBtlEvent fires,
                    // and the RegBasicEligibility check is skipped.
                    zenteRiaViewModel2.isBtlRequired.setValue(Boolean.FALSE);
                    zenteRiaViewModel2.showBtlEvent.setValue(null);
                    zenteRiaViewModel2.isLoading.setValue(Boolean.FALSE);
                    return;
                }
                String settingValue2 = zenteRiaViewModel2.getSettingValue("RegBasicEligibility");
                if (settingValue2 != null) {
                    // The string switch compares with equals: "01" refreshes address validity and
                    // shows the address step, "02" sets isEligibleType02, and any other value,
                    // such as "03", sets isNotEligible.
                    switch (settingValue2) {
                        case "01":
                            zenteRiaViewModel2.updateAddressValidity();
                            zenteRiaViewModel2.showAddressEvent.setValue(null);
                            zenteRiaViewModel2.isLoading.setValue(Boolean.FALSE);
                            return;
                        case "02":
                            zenteRiaViewModel2.isEligibleType02.setValue(Boolean.TRUE);
                            zenteRiaViewModel2.isLoading.setValue(Boolean.FALSE);
                            return;
                        default:
                            zenteRiaViewModel2.isNotEligible.setValue(Boolean.TRUE);
                            zenteRiaViewModel2.isLoading.setValue(Boolean.FALSE);
                            return;
                    }
                }
                // With no RegBasicEligibility setting, this returns without firing an event or
                // changing isLoading.
                return;
            default:
                // Errors from submitZenteRia arrive here, and isLoading stays true unless the base
                // handler changes it.
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.DISMISS_ONLY);
                return;
        }
    }
}
