/*
 * One Consumer class covering three callbacks of the edit view model, chosen by variant. Variant 0
 * reads an exchange provider result's message code and raises one of three dialog flags. Variant 1
 * handles a family colors failure with an error dialog that exits the activity. Any other variant
 * handles a failed preferred places load by disabling confirming and returning to the details
 * screen.
 */
package app.obligation.ui3;

import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.ExchangeProviderEntity;
import obligations.treatment.Messages2;

/**
 * Consumer used by {@link AppointmentEditViewModel}; {@code variant} selects whether it handles an
 * exchange-provider result, a colors error or an obligation details error.
 */
public final class StateConsumer implements Consumer {
    public final int variant;
    public final AppointmentEditViewModel viewModel;

    public StateConsumer(AppointmentEditViewModel appointmentEditViewModel, int variant) {
        this.variant = variant;
        this.viewModel = appointmentEditViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0:
                AppointmentEditViewModel appointmentEditViewModel = this.viewModel;
                ExchangeProviderEntity exchangeProviderEntity = (ExchangeProviderEntity) o;
                Intrinsics.checkNotNullParameter(appointmentEditViewModel, "this$0");
                Messages2 messages = exchangeProviderEntity.message;
                // A missing message or code "8" raises noProvidersWarning, codes "3" and "15" both
                // raise warningVisible, and any other code raises generalWarningVisible. For
                // example, code "15" sets warningVisible, which observers of showActivityDialog
                // see as the same object.
                if (messages != null && !Intrinsics.areEqual("8", messages.code)) {
                    if (Intrinsics.areEqual("3", exchangeProviderEntity.message.code)) {
                        appointmentEditViewModel.warningVisible.setValue(Boolean.TRUE);
                        return;
                    } else if (Intrinsics.areEqual("15", exchangeProviderEntity.message.code)) {
                        appointmentEditViewModel.warningVisible.setValue(Boolean.TRUE);
                        return;
                    } else {
                        appointmentEditViewModel.generalWarningVisible.setValue(Boolean.TRUE);
                        return;
                    }
                }
                appointmentEditViewModel.noProvidersWarning.setValue(Boolean.TRUE);
                return;
            case 1:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                // Unlike the customer info error path, the actual Throwable is passed to
                // handleError.
                baseViewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                AppointmentEditViewModel appointmentEditViewModel2 = this.viewModel;
                Throwable detailsError = (Throwable) o;
                Intrinsics.checkNotNullParameter(appointmentEditViewModel2, "this$0");
                // No dialog is shown: the details screen opens with confirming disabled, and
                // resetToDetails clears the loading flag set before the request.
                appointmentEditViewModel2.confirmEnabled.setValue(Boolean.FALSE);
                appointmentEditViewModel2.resetToDetails();
                return;
        }
    }
}
