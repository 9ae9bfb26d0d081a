/*
 * Handles the presenter's customer-info request, with step choosing the role. Step 0 is the
 * success handler: it stores the customer info on the presenter and then requests the family
 * members' colors. That request passes results to a SwitchConsumer and errors to a new instance
 * with step 1. Any other step treats its argument as a Throwable and logs it.
 */
package app.medication;

import android.util.Log;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import datos.SwitchConsumer;

import io.reactivex.Single;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class MedicationsInfoConsumer implements Consumer {

    public final int step;
    public final MedicationsInfoPresenterImpl presenter;

    public MedicationsInfoConsumer(MedicationsInfoPresenterImpl medicationsInfoPresenterImpl, int step) {
        this.step = step;
        this.presenter = medicationsInfoPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.step) {
            case 0:
                MedicationsInfoPresenterImpl medicationsInfoPresenterImpl = this.presenter;
                medicationsInfoPresenterImpl.customerInfo = (BasicCustomerInfo) obj;
                CompositeDisposable compositeDisposable = medicationsInfoPresenterImpl.disposables;
                Single single = medicationsInfoPresenterImpl.customerRepository.getFamilyMembersColors()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation());
                // The observer goes into the presenter's disposables, which the fragment disposes
                // in onDestroy, not on pause.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SwitchConsumer(medicationsInfoPresenterImpl, 18),
                        new MedicationsInfoConsumer(medicationsInfoPresenterImpl, 1));
                single.subscribe(observer);
                compositeDisposable.add(observer);
                return;
            default:
                // Throws NullPointerException here if presenter is null.
                this.presenter.getClass();
                Timber.tag("MedicationsInfoPresenter").log(Log.ERROR, ((Throwable) obj));
                return;
        }
    }
}
