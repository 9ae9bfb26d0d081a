/*
 * Handles results of the customer info request, with the index selecting success or error
 * handling. Index 0 stores the info on the view model and then subscribes to the family member
 * colors request, whose errors come back here under index 1. Any other index treats the value as a
 * Throwable and hides loading.
 */
package app.cyvira;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.callbacks4.MultiCaseConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Consumer used in {@link BelnoDorViewModel}.
 */
public final class CustomerInfoConsumer implements Consumer {

    public final int index;
    public final BelnoDorViewModel viewModel;
    public CustomerInfoConsumer(BelnoDorViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object val) {
        Throwable err;
        switch (index) {
            case 0:
                // stores the customer info and loads the family members colors
                viewModel.customerInfo = (BasicCustomerInfo) val;
                CompositeDisposable disposables = viewModel.disposables;
                Single single =
                        viewModel.dataSource.getFamilyMembersColors()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());
                // Success of the colors request goes to MultiCaseConsumer with index 10, and
                // failure goes to this class with index 1.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<> (
                        new MultiCaseConsumer(viewModel, 10),
                                new CustomerInfoConsumer(viewModel, 1)
                        );
                single.subscribe(observer);
                // The observer is also a Disposable, so adding it lets the view model's onCleared
                // cancel the colors request.
                disposables.add(observer);
                break;
            default:
                // consumer for handling errors while collecting customer info
                err = (Throwable) val;
                // The error itself is not inspected; only the loading state is turned off.
                viewModel.hideLoading();
                break;
        }
    }

}
