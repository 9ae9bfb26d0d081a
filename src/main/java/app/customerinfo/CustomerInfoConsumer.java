package app.customerinfo;

import app.errordialog.ErrorDialogAction;
import browser.ResultConsumer;
import cf0.i_2;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import eg0.j_2;
import app.rx2.q_2;

/**
 * One consumer for both outcomes of a load: the kind passed at construction picks the branch in
 * accept, so the value type must match the kind.
 */
public final class CustomerInfoConsumer implements ye0.e_2 {
    public final int kind;
    public final CustomerInfoViewModel owner;

    public CustomerInfoConsumer(CustomerInfoViewModel customerInfoViewModel, int i) {
        this.kind = i;
        this.owner = customerInfoViewModel;
    }

    // Kind 0 receives the loaded customer info, any other kind receives a load error
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        CustomerInfoViewModel customerInfoViewModel = this.owner;
        switch (i) {
            case 0:
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) obj;
                j_2.g(customerInfoViewModel, "this$0");
                j_2.f(basicCustomerInfo, "it");
                // customerInfo is stored before the colors load starts, so it is already set when
                // that load reports back.
                customerInfoViewModel.customerInfo = basicCustomerInfo;
                xe0.a_2 disposables = customerInfoViewModel.disposables;
                q_2 single = customerInfoViewModel.familyMembersColorsProvider.getFamilyMembersColors().w(of0.a_2.b).q(we0.a_2.a());
                // Failures of the colors load go to a kind 1 consumer and take the same exit path
                // as a failed customer info load.
                i_2 observer = new i_2<>(new ResultConsumer(customerInfoViewModel, 8), new CustomerInfoConsumer(customerInfoViewModel, 1));
                single.e(observer);
                // Registering the observer lets onCleared reach it through disposables.
                disposables.b(observer);
                return;
            default:
                Throwable th = (Throwable) obj;
                j_2.g(customerInfoViewModel, "this$0");
                customerInfoViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
