/*
 * Handles the results of loading a member's basic info for PdfUploadViewModel. Kind 0 receives the
 * info, stores it on the view model and starts loading family member colors. Any other kind
 * receives a Throwable and reports it through handleError with EXIT_ACTIVITY. The colors request
 * reuses this class with kind 1 as its error path and adds its observer to the view model's
 * disposables, so onCleared stops it too.
 */
package app.documents;

import app.ui.base.BaseViewModel;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import app.errordialog.ErrorDialogAction;

import app.callbacks2.CallbackDispatcher;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CustomerInfoHandler implements Consumer {
    public final int kind;
    public final PdfUploadViewModel viewModel;

    @Override
    public final void accept(Object object) {
        // Every kind other than 0 takes the error path, so the object must be a Throwable or the
        // cast fails.
        switch (kind) {
            default: {
                BaseViewModel baseViewModel = this.viewModel;
                Throwable throwable = (Throwable) object;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
            case 0:
        }
        PdfUploadViewModel pdfUploadViewModel = this.viewModel;
        BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) object;
        Intrinsics.checkNotNullParameter(pdfUploadViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "it");
        pdfUploadViewModel.basicCustomerInfo = basicCustomerInfo;
        // Throws a NullPointerException when the first name is null, and by then the info has
        // already been stored on the view model.
        Intrinsics.checkNotNullParameter(basicCustomerInfo.getFirstName(), "<set-?>");
        CompositeDisposable compositeDisposable = pdfUploadViewModel.disposables;
        // Colors are computed on the computation scheduler and delivered on the main thread, where
        // the dispatcher and error handler run.
        Single single = pdfUploadViewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(pdfUploadViewModel, 13);
        CustomerInfoHandler errorHandler = new CustomerInfoHandler(pdfUploadViewModel, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(callbackDispatcher, errorHandler);
        single.subscribe(observer);
        compositeDisposable.add(observer);
    }

    public CustomerInfoHandler(PdfUploadViewModel pdfUploadViewModel, int n) {
        this.kind = n;
        this.viewModel = pdfUploadViewModel;
    }
}
