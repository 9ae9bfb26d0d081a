package app.documents;

import app.ui.base.BaseViewModel;

import cf0.i_2;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import eg0.Intrinsics;

import app.errordialog.ErrorDialogAction;

import app.callbacks2.CallbackDispatcher;

import app.rx2.q_2;

import xe0.CompositeDisposable;

import ye0.Consumer;

/**
 * kind picks the role. 0 takes a BasicCustomerInfo and then loads family member colors. Any other
 * value takes a Throwable and closes the screen.
 */
public final class CustomerInfoHandler implements Consumer {
    public final int kind;
    public final PdfUploadViewModel viewModel;

    @Override
    public final void accept(Object object) {
        switch (kind) {
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                Throwable throwable = (Throwable) object;
                Intrinsics.g(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
            // Case 0 falls out of the switch to the code below; the default branch returns first.
            case 0:
        }
        PdfUploadViewModel pdfUploadViewModel = this.viewModel;
        BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) object;
        Intrinsics.g(pdfUploadViewModel, "this$0");
        Intrinsics.f(basicCustomerInfo, "it");
        // Stored before the colors load starts; getCustomerFirstName relies on this field being
        // set.
        pdfUploadViewModel.basicCustomerInfo = basicCustomerInfo;
        Intrinsics.g(basicCustomerInfo.getFirstName(), "<set-?>");
        CompositeDisposable compositeDisposable = pdfUploadViewModel.disposables;
        q_2 single = pdfUploadViewModel.familyMembersColorsProvider.getFamilyMembersColors().w(of0.a_2.b).q(we0.a_2.a());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(pdfUploadViewModel, 13);
        // Failures of the colors load go to kind 1, the same exit-activity path used for customer
        // info errors.
        CustomerInfoHandler errorHandler = new CustomerInfoHandler(pdfUploadViewModel, 1);
        i_2 observer = new i_2<>(callbackDispatcher, errorHandler);
        single.e(observer);
        // Kept in disposables, so onCleared ends it along with the other requests.
        compositeDisposable.b(observer);
    }

    public CustomerInfoHandler(PdfUploadViewModel pdfUploadViewModel, int n) {
        this.kind = n;
        this.viewModel = pdfUploadViewModel;
    }
}
