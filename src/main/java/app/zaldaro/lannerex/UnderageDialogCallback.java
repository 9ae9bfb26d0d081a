/*
 * Serves as both the member-selection callback and the underage dialog's button listener for one
 * fragment. onSelected stores the chosen index and id number in the availability view model and
 * then routes by the signed-in customer's age: under 18 fires navigateEvent, and otherwise it
 * fires submitEvent. The button handler logs an event with the stored selection and dismisses the
 * dialog, so it reads whatever onSelected last stored.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import app.customer.SignedInCustomer;

import app.viewmodel2.ZaldaRoCheckViewModel;
import app.errordialog.ErrorDialogAction;

import app.navigation3.DestinationUtils;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import ui.dialog2.DialogButton;
import ui.dialog2.CustomDialog;

import app.landevex.BiLogger;

public final class UnderageDialogCallback implements DestinationUtils.DestinationCallback, DialogButton.ButtonListener {

    public final LanneRexAvailabilityFragment fragment;

    public UnderageDialogCallback(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // app.navigation3.DestinationUtils.DestinationCallback
    public final void onSelected(boolean z, int i, String str) {
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(zaldaRoFragment, "this$0");
        // When z is false nothing happens, and the previous selection stays in the view model.
        if (z) {
            ZaldaRoCheckViewModel availabilityViewModel = zaldaRoFragment.getAvailabilityViewModel();
            Intrinsics.checkNotNullExpressionValue(str, "memberIdNumber");
            Objects.requireNonNull(availabilityViewModel);
            // The selection is stored before the age check, so observers of both navigateEvent and
            // submitEvent can read it.
            availabilityViewModel.selectedIndex = i;
            availabilityViewModel.chosenMemberIdNumber = str;
            if (z) {
                Objects.requireNonNull(availabilityViewModel.authenticatedUser);
                CustomerInfo customerInfo = SignedInCustomer.info;
                if (customerInfo != null) {
                    // getAge must hold a decimal integer, or parseInt throws
                    // NumberFormatException; an age of 17 fires navigateEvent, while 18 fires
                    // submitEvent.
                    if (Integer.parseInt(customerInfo.getAge()) < 18) {
                        availabilityViewModel.navigateEvent.setValue(null);
                    } else {
                        availabilityViewModel.submitEvent.setValue(null);
                    }
                } else {
                    // Without customer info no event is fired, and the error exits the activity.
                    availabilityViewModel.handleError(new Throwable("Customer info is null"), ErrorDialogAction.EXIT_ACTIVITY);
                }
            } else {
                availabilityViewModel.cancelEvent.setValue(null);
            }
        }
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(zaldaRoFragment, "this$0");
        // The index is logged as a string next to the id number, both read from the view model at
        // click time.
        BiLogger.logEventWithIds("2997:2998:3075:2770:1611", String.valueOf(zaldaRoFragment.getAvailabilityViewModel().selectedIndex), zaldaRoFragment.getAvailabilityViewModel().getChosenMemberIdNumber());
        customDialog.dismiss();
    }
}
