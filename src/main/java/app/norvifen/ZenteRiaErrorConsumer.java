/*
 * Handles ZenteRiaViewModel callbacks by kind. Kind 0 shows a dismiss-only error dialog. Kind 1
 * first tries the common technical-error handling and otherwise shows a dialog with the logout
 * action. Any other kind receives a CustomerInfo success value and hides progress.
 */
package app.norvifen;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

public final class ZenteRiaErrorConsumer implements Consumer {
    public final int kind;
    public final ZenteRiaViewModel viewModel;

    public ZenteRiaErrorConsumer(ZenteRiaViewModel zenteRiaViewModel, int kind) {
        this.kind = kind;
        this.viewModel = zenteRiaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The object is cast to Throwable; nothing else is done here, so isLoading keeps
                // its value unless the base handler changes it.
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.DISMISS_ONLY);
                return;
            case 1: {
                ZenteRiaViewModel zenteRiaViewModel = this.viewModel;
                Throwable throwable = (Throwable) obj;
                // Falls back to the logout dialog when the common handling did not take the error
                if (!zenteRiaViewModel.handleCommonError(throwable)) {
                    zenteRiaViewModel.handleError(throwable, ErrorDialogAction.BUBBLES_AND_LOGOUT);
                }
                return;
            }
            default:
                // ZenteRiaStartConsumer subscribes with kind 2 as the success handler of
                // fetchCustomerInfo, so this cast receives the fetched CustomerInfo.
                CustomerInfo customerInfo = (CustomerInfo) obj;
                ZenteRiaViewModel zenteRiaViewModel = this.viewModel;
                customerInfo.getCreditType();
                // Fires dismissEvent and sets isLoading to false, ending the submit that
                // submitZenteRia started.
                zenteRiaViewModel.hideProgress();
                return;
        }
    }
}
