package profile;

import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import consumers.SharedConsumer;

import kotlin.jvm.internal.Intrinsics;

// Index 0 stores the loaded customer info and loads the member colors; any other index reports the error.
public final class ProfileLoadConsumer implements ye0.e_2 {
    public final int index;
    public final ProfileViewModel viewModel;

    public ProfileLoadConsumer(ProfileViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ProfileViewModel this$0 = this.viewModel;
                BasicCustomerInfo restCustomerInfo = (BasicCustomerInfo) obj;
                Intrinsics.g(this$0, "this$0");
                Intrinsics.f(restCustomerInfo, "it");
                BasicCustomerInfo basicCustomerInfo = restCustomerInfo;
                // Customer info is stored before the colors request starts, so it is already set
                // when the colors consumer runs.
                this$0.customerInfo = basicCustomerInfo;
                xe0.a_2 compositeDisposable = this$0.disposables;
                ue0.q_2 single = this$0.familyMembersColorsProvider.getFamilyMembersColors().w(of0.a_2.b).q(we0.a_2.a());
                SharedConsumer colorsConsumer = new SharedConsumer(this$0, 28);
                // If the colors request fails, the error goes through index 1, which handles it
                // with the exit-activity action.
                ProfileLoadConsumer errorConsumer = new ProfileLoadConsumer(this$0, 1);
                cf0.i_2 observer = new cf0.i_2<>(colorsConsumer, errorConsumer);
                single.e(observer);
                // The observer is registered with the view model's disposables, so onCleared
                // releases a request that is still running.
                compositeDisposable.b(observer);
                return;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Intrinsics.g(baseViewModel, "this$0");
                Intrinsics.f(error, "it");
                baseViewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
