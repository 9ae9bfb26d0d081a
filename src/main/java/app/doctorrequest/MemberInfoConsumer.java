/*
 * Second step of the member loading chain started by ViewDoctorRequestDetailsViewModel.start: mode
 * 0 receives the fetched customer info, stores it, then subscribes to the family members' color
 * map. The map goes to MemberColorConsumer in mode 1, and a failed color fetch comes back to this
 * class in mode 1.
 */
package app.doctorrequest;

import android.util.Log;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

// Mode 0 stores the member info and loads the member colors, any other mode handles a failed color fetch.
public final class MemberInfoConsumer implements Consumer {
    public final int mode;
    public final ViewDoctorRequestDetailsViewModel viewModel;

    public MemberInfoConsumer(ViewDoctorRequestDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                viewModel.customerInfo = (BasicCustomerInfo) o;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new MemberColorConsumer(viewModel, 1), new MemberInfoConsumer(viewModel, 1));
                // The fetch runs on the computation scheduler and results are delivered on the
                // main thread, where the consumers set LiveData values.
                viewModel.analyticsTracker.getFamilyMembersColors()
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                // The observer is itself a Disposable; holding it lets onCleared cancel a color
                // fetch still in flight.
                viewModel.disposables.add(observer);
                return;
            }
            default: {
                Throwable throwable = (Throwable) o;
                Timber.tag("ViewDoctorRequestDetailsActivityViewModel").log(Log.ERROR, throwable);
                viewModel.showTechnicalError("Got exception while fetching member color");
                return;
            }
        }
    }
}
