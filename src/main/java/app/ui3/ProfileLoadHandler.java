package app.ui3;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import eg0.j_2;

import app.callbacks2.CallbackDispatcher2;

import app.rx2.q_2;

import app.errordialog.ErrorDialogAction;

import app.ui.base.BaseViewModel;

/**
 * One class serves as both the result and the error handler. Mode 0 takes BasicCustomerInfo, and
 * any other mode takes a Throwable.
 */
public final class ProfileLoadHandler implements ye0.e_2 {

    // Selects which of the two handlers this instance runs
    public final int mode;

    public final ProfileViewModel owner;

    public ProfileLoadHandler(ProfileViewModel profileViewModel, int mode) {
        this.mode = mode;
        this.owner = profileViewModel;
    }

    @Override
    public final void accept(Object value) {
        // Every mode other than 0 falls to the error branch. A value of the wrong type in either
        // branch fails the cast.
        switch (mode) {
            case 0:
                ProfileViewModel profileViewModel = this.owner;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) value;
                j_2.g(profileViewModel, "this$0");
                j_2.f(basicCustomerInfo, "it");
                // Customer info is stored before the colours request starts, so it is already set
                // when that request's handlers run.
                profileViewModel.customerInfo = basicCustomerInfo;
                xe0.a_2 disposables = profileViewModel.disposables;
                q_2 observeOn = profileViewModel.colorsProvider.getFamilyMembersColors().w(of0.a_2.b).q(we0.a_2.a());
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(profileViewModel, 16);
                // Mode 1 makes this new handler the error branch of the colours request.
                ProfileLoadHandler profileLoadHandler = new ProfileLoadHandler(profileViewModel, 1);
                cf0.i_2 actionObserver = new cf0.i_2<>(callbackDispatcher2, profileLoadHandler);
                observeOn.e(actionObserver);
                // Registered with the view model's disposables, which onCleared acts on.
                disposables.b(actionObserver);
                break;
            default:
                BaseViewModel baseViewModel = this.owner;
                Throwable error = (Throwable) value;
                j_2.g(baseViewModel, "this$0");
                j_2.f(error, "it");
                // Any load error is handled with the EXIT_ACTIVITY action.
                baseViewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                break;
        }
    }
}
