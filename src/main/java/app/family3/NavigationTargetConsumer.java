/*
 * RxJava consumer for a TytoEmailConfirmationViewModel. Kind 0 reports a failure in a dialog that
 * exits the screen; any other kind receives a navigation target and launches a coroutine in the
 * view model's scope to go there.
 */
package app.family3;

import app.common.BubblesScreenState;

import kotlinx.coroutines.BuildersKt;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import registration.NavTarget;

import io.reactivex.functions.Consumer;

public final class NavigationTargetConsumer implements Consumer {
    // 0 handles an error, any other value handles a navigation target
    public final int kind;
    public final TytoEmailConfirmationViewModel viewModel;

    public NavigationTargetConsumer(TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel, int kind) {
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
                NavTarget navTarget = (NavTarget) obj;
                Intrinsics.checkNotNullParameter(tytoEmailConfirmationViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(navTarget, "navTarget");
                // Navigation is handed to a coroutine in the scope obtained for this view model. A
                // null target has already failed at the null check above.
                BuildersKt.launch(BubblesScreenState.scopeOf(tytoEmailConfirmationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TytoEmailConfirmationNavigateTo(tytoEmailConfirmationViewModel, navTarget, null));
                return;
        }
    }
}
