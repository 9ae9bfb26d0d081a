/*
 * RxJava consumer for a TytoEmailConfirmationViewModel whose kind decides the job. Kind 0 shows a
 * failure in a dialog that exits the screen; any other kind takes the updated member, clears the
 * disclaimer acceptance and reloads the family members.
 */
package app.family3;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ErrorOrNavigationConsumer implements Consumer {
    // 0 handles an error, any other value handles the updated member
    public final int kind;
    public final TytoEmailConfirmationViewModel viewModel;

    public ErrorOrNavigationConsumer(TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tytoEmailConfirmationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseViewModel baseViewModel = this.viewModel;
                // Only Throwables belong in kind 0; any other object makes this cast throw
                // ClassCastException.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel = this.viewModel;
                CustomerInfo customerInfo = (CustomerInfo) obj;
                Intrinsics.checkNotNullParameter(tytoEmailConfirmationViewModel, "this$0");
                // A null member throws NullPointerException here, before any view model state
                // changes.
                Intrinsics.checkNotNullExpressionValue(customerInfo, "updatedMember");
                // These three calls run in this order on the same view model, so the acceptance is
                // already reset when the reload starts.
                tytoEmailConfirmationViewModel.setMember(customerInfo);
                tytoEmailConfirmationViewModel.setDisclaimerAccepted(false);
                tytoEmailConfirmationViewModel.loadFamilyMembers();
                return;
        }
    }
}
