package app.family2;

import app.errordialog.ErrorDialogAction;
import app.lambdas.ViewModelConsumer;
import app.ui.base.BaseViewModel;

import cf0.i_2;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import eg0.j_2;

import app.rx2.q_2;

import ye0.e_2;

/**
 * Serves two callbacks chosen by type. Type 0 stores customer info and requests member colors; any
 * other value handles a Throwable.
 */
public final class CustomerInfoConsumer implements e_2 {
    public final int type;
    public final FamilyViewModel viewModel;

    @Override
    public final void accept(Object o) {
        // type selects which callback this instance stands for
        switch (type) {
            case 0:
                {
                    FamilyViewModel viewModel = this.viewModel;
                    // For type 0 the value must be a BasicCustomerInfo, otherwise the cast throws.
                    BasicCustomerInfo info = (BasicCustomerInfo) o;
                    j_2.g(viewModel, "this$0");
                    j_2.f(info, "it");
                    viewModel.customerInfo = info;
                    xe0.a_2 disposables = viewModel.disposables;
                    q_2 colors = viewModel.familyMembersColorsProvider.getColors().w(of0.a_2.b).q(we0.a_2.a());
                    ViewModelConsumer onSuccess = new ViewModelConsumer(viewModel, 25);
                    // Errors from the colors request come back to this class with type 1, which is
                    // the default branch.
                    CustomerInfoConsumer onError = new CustomerInfoConsumer(viewModel, 1);
                    i_2 observer = new i_2<>(onSuccess, onError);
                    colors.e(observer);
                    // Added to viewModel.disposables, the same container onCleared calls e() on.
                    disposables.b(observer);
                    return;
                }
            default:
                {
                    BaseViewModel viewModel = this.viewModel;
                    // Errors close the screen through ErrorDialogAction.EXIT_ACTIVITY.
                    Throwable e = (Throwable) o;
                    j_2.g(viewModel, "this$0");
                    viewModel.handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
                    return;
                }
        }
    }

    public CustomerInfoConsumer(FamilyViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
