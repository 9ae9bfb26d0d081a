package app.customer2;

import app.ui.base.BaseViewModel;

import cf0.i_2;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import datos.SwitchConsumer;

import eg0.j_2;

import app.errordialog.ErrorDialogAction;

import app.rx2.q_2;

import ye0.e_2;

/**
 * Consumer whose behaviour is chosen by kind: 0 stores the loaded customer info, and any other
 * value handles an error from the same load.
 */
public final class CallbackConsumer implements e_2 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public CallbackConsumer(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileViewModel profileViewModel = this.viewModel;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) obj;
                j_2.g(profileViewModel, "this$0");
                j_2.f(basicCustomerInfo, "it");
                profileViewModel.basicCustomerInfo = basicCustomerInfo;
                String firstName = basicCustomerInfo.getFirstName();
                j_2.g(firstName, "<set-?>");
                profileViewModel.title = firstName;
                BasicCustomerInfo storedInfo = profileViewModel.basicCustomerInfo;
                if (storedInfo != null) {
                    // Ages up to 18 count as minor, and 19 or older do not.
                    profileViewModel.isMinor = storedInfo.getAge() < 19;
                    xe0.a_2 disposables = profileViewModel.disposables;
                    // Load the colours on the io scheduler and deliver them on the main thread
                    q_2 colors = profileViewModel.familyMembersColorsProvider.getFamilyMembersColors().w(of0.a_2.b).q(we0.a_2.a());
                    i_2 observer = new i_2<>(new SwitchConsumer(profileViewModel, 21), new CallbackConsumer(profileViewModel, 1));
                    colors.e(observer);
                    // The observer is added to the view model's disposables, the same container
                    // onCleared acts on, so it is tied to the view model's lifetime.
                    disposables.b(observer);
                    return;
                }
                j_2.o("basicCustomerInfo");
                // `throw null` raises a NullPointerException.
                throw null;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable th = (Throwable) obj;
                j_2.g(baseViewModel, "this$0");
                // Any failure closes the screen, not just the dialog.
                baseViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
