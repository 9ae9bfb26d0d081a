/*
 * RxJava consumer for a TytoEmailConfirmationViewModel whose kind picks its job. Kind 0 stores the
 * authenticated customer and loads that customer's e-mail into the member text state; any other
 * kind shows a failure in a dialog that exits the screen.
 */
package app.family3;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class AuthenticatedUserConsumer implements Consumer {
    // 0 handles the authenticated user, any other value handles an error
    public final int kind;
    public final TytoEmailConfirmationViewModel viewModel;

    public AuthenticatedUserConsumer(TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tytoEmailConfirmationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel = this.viewModel;
                CustomerInfo customerInfo = (CustomerInfo) obj;
                Intrinsics.checkNotNullParameter(tytoEmailConfirmationViewModel, "this$0");
                // A null customer throws NullPointerException here, before any view model state
                // changes.
                Intrinsics.checkNotNullExpressionValue(customerInfo, "authenticatedUser");
                // Stored first because the next line reads the e-mail back through getMember().
                tytoEmailConfirmationViewModel.setMember(customerInfo);
                int length;
                // cursor placed at the end of the e-mail text
                tytoEmailConfirmationViewModel.getMemberState().setValue(compose.ValueClassCalls.textFieldValue(tytoEmailConfirmationViewModel.getMember().getEmail(), length = tytoEmailConfirmationViewModel.getMember().getEmail().length(), length));
                return;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                // Only Throwables belong in this branch; any other object makes this cast throw
                // ClassCastException.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
