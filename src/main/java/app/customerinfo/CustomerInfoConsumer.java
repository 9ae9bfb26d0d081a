/*
 * Handles both outcomes of the customer info load for a CustomerInfoViewModel, with kind selecting
 * the path. On success it stores the info on the model and then starts the family colours load, so
 * colours are requested only after the info has arrived. A failure of either load goes to a kind 1
 * instance and is raised with EXIT_ACTIVITY.
 */
package app.customerinfo;

import app.errordialog.ErrorDialogAction;
import datos.SwitchConsumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class CustomerInfoConsumer implements Consumer {
    public final int kind;
    public final CustomerInfoViewModel owner;

    public CustomerInfoConsumer(CustomerInfoViewModel customerInfoViewModel, int kind) {
        this.kind = kind;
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
                Intrinsics.checkNotNullParameter(customerInfoViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "it");
                customerInfoViewModel.customerInfo = basicCustomerInfo;
                CompositeDisposable disposables = customerInfoViewModel.disposables;
                // Colours are fetched on the computation scheduler and delivered on the main
                // thread.
                Single single = customerInfoViewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SwitchConsumer(customerInfoViewModel, 8), new CustomerInfoConsumer(customerInfoViewModel, 1));
                single.subscribe(observer);
                // Adding the observer to the model's CompositeDisposable lets onCleared cancel it;
                // if the model is already cleared, RxJava disposes the observer as soon as it is
                // added.
                disposables.add(observer);
                return;
            default:
                // Any kind other than 0 lands here, so obj must be a Throwable.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(customerInfoViewModel, "this$0");
                customerInfoViewModel.handleError(th, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
