/*
 * RxJava consumer bound to a FamilyMembersViewModel whose kind picks one of three jobs. Kind 0
 * shows a failure in an exit dialog, kind 1 keeps a loaded list as the view model's members, and
 * any other kind publishes a list as the on-screen rows.
 */
package app.family3;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class MemberListConsumer implements Consumer {
    // 0 handles an error, 1 stores the member list, any other value publishes it
    public final int kind;
    public final FamilyMembersViewModel viewModel;

    public MemberListConsumer(FamilyMembersViewModel familyMembersViewModel, int kind) {
        this.kind = kind;
        this.viewModel = familyMembersViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            case 1:
                FamilyMembersViewModel familyMembersViewModel = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(familyMembersViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "memberList");
                // Only stored: this plain field write notifies no one, unlike the membersState
                // write below.
                familyMembersViewModel.members = list;
                return;
            default:
                FamilyMembersViewModel viewModel = this.viewModel;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "memberList");
                // Observers are notified unless the new list equals the current one.
                viewModel.membersState.setValue(list2);
                return;
        }
    }
}
