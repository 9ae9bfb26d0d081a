/*
 * Serves as both the success and the error callback for the family screen's RxJava subscriptions,
 * with an int picking which one an instance stands for. With type 0 it receives the member's
 * BasicCustomerInfo, stores it on the FamilyViewModel and starts the member-colors request on the
 * view model's shared CompositeDisposable. That request's error path is another instance of this
 * class with type 1. Any other type hands the Throwable to the view model's handleError with
 * EXIT_ACTIVITY. FamilyViewModel.start subscribes one instance of each type to the customer-info
 * load.
 */
package app.family2;

import app.errordialog.ErrorDialogAction;
import app.password.DispatchingConsumer;
import app.ui.base.BaseViewModel;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class CustomerInfoConsumer implements Consumer {
    /**
     * 0 selects the customer-info success path; every other value selects the error path.
     */
    public final int type;
    public final FamilyViewModel viewModel;

    @Override
    public final void accept(Object o) {
        // type selects which callback this instance stands for
        switch (type) {
            case 0:
                {
                    FamilyViewModel viewModel = this.viewModel;
                    BasicCustomerInfo info = (BasicCustomerInfo) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(info, "it");
                    // Stored before the colors request below is issued.
                    viewModel.customerInfo = info;
                    CompositeDisposable disposables = viewModel.disposables;
                    // The colors are computed on the computation scheduler and delivered on the
                    // main thread.
                    Single colors = viewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    DispatchingConsumer onSuccess = new DispatchingConsumer(viewModel, 25);
                    // A failed colors request closes the screen through the same error path as a
                    // failed customer-info load.
                    CustomerInfoConsumer onError = new CustomerInfoConsumer(viewModel, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    colors.subscribe(observer);
                    // Added to the view model's disposables so that onCleared also disposes a
                    // colors request still in flight.
                    disposables.add(observer);
                    return;
                }
            default:
                {
                    BaseViewModel viewModel = this.viewModel;
                    Throwable e = (Throwable) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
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
