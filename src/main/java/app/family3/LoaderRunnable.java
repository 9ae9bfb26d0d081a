/*
 * RxJava action bound to a FamilyMembersViewModel. Kind 0 is the completion step that launches a
 * coroutine navigating to the success screen; any other kind is the cleanup step that stops the
 * view model's loader.
 */
package app.family3;

import app.common.BubblesScreenState;

import kotlinx.coroutines.BuildersKt;

import disclaimer.LoaderController;

import kotlin.jvm.internal.Intrinsics;

import registration.NavTarget;

import io.reactivex.functions.Action;

public final class LoaderRunnable implements Action {
    // 0 navigates to the success screen, any other value stops the loader
    public final int kind;
    public final FamilyMembersViewModel viewModel;

    public LoaderRunnable(FamilyMembersViewModel familyMembersViewModel, int kind) {
        this.kind = kind;
        this.viewModel = familyMembersViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FamilyMembersViewModel familyMembersViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(familyMembersViewModel, "this$0");
                // The coroutine uses the default start mode and no extra context, so it is
                // scheduled at once in the scope obtained for this view model.
                BuildersKt.launch(BubblesScreenState.scopeOf(familyMembersViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TytoFamilyMemberNavigateToScreen(familyMembersViewModel, NavTarget.SuccessScreen, null));
                return;
            default:
                FamilyMembersViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                LoaderController loaderController = viewModel.loaderController;
                if (loaderController != null) {
                    loaderController.stop();
                    return;
                } else {
                    // A loader that was never assigned ends here with Kotlin's
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                    throw null;
                }
        }
    }
}
