/*
 * Handles the two outcomes of CustomerProfileViewModel's loads. Mode 0 stores the loaded customer
 * info and starts the family colours load, wiring ActionConsumer 17 for success and a mode 1
 * ResultConsumer for failure. Mode 1 sends any error to the exit-activity dialog, so both the info
 * load and the colours load close the screen on failure.
 */
package app.appointments.viewmodel;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.consumer.ActionConsumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class ResultConsumer implements Consumer {
    // 0 handles the loaded customer info, any other value handles an error
    public final int mode;
    public final CustomerProfileViewModel viewModel;

    public ResultConsumer(CustomerProfileViewModel customerProfileViewModel, int mode) {
        this.mode = mode;
        this.viewModel = customerProfileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                CustomerProfileViewModel viewModel = this.viewModel;
                BasicCustomerInfo info = (BasicCustomerInfo) obj;
                viewModel.customerInfo = info;
                info.getFirstName();
                CompositeDisposable disposables = viewModel.disposables;
                // The colours are computed on the computation scheduler and delivered on the main
                // thread, like the info load.
                Single colors = viewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                ActionConsumer onSuccess = new ActionConsumer(viewModel, 17);
                ResultConsumer onError = new ResultConsumer(viewModel, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                colors.subscribe(observer);
                // The observer is itself the Disposable, so adding it after subscribing lets
                // onCleared cancel the colours load.
                disposables.add(observer);
                return;
            }
            default:
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
