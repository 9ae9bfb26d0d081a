/*
 * Handles the two outcomes of a customer info step in the medicine approval activity, choosing its
 * behaviour from the type code given at construction. Type 0 receives the customer info, stores it
 * on the activity, then starts the family member colour request and registers that request with
 * the activity's disposables. It wires a new type-1 instance as that request's error handler, and
 * type 1 logs the error.
 */
package app.medicinerequest;

import android.util.Log;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import java.util.Objects;

import app.startup.CallbackDispatcher;
import io.reactivex.Single;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class CustomerInfoConsumer implements Consumer {
    public final MedicineApprovalRequestActivity activity;
    public final int type;

    public CustomerInfoConsumer(MedicineApprovalRequestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        MedicineApprovalRequestActivity medicineApprovalRequestActivity = this.activity;
        // Any type other than 0 takes the default branch and casts the value to Throwable, so a
        // non-Throwable value there throws ClassCastException.
        switch (type) {
            case 0:
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) value;
                medicineApprovalRequestActivity.customerInfo = basicCustomerInfo;
                CompositeDisposable compositeDisposable = medicineApprovalRequestActivity.disposables;
                // The upstream work runs on the computation scheduler and its result is delivered
                // on the main thread.
                Single single = medicineApprovalRequestActivity.documentPicker.getFamilyMembersColors().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
                CallbackDispatcher mainThreadCallbackDispatcher = new CallbackDispatcher(medicineApprovalRequestActivity, 11);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(mainThreadCallbackDispatcher, new CustomerInfoConsumer(medicineApprovalRequestActivity, 1));
                single.subscribe(observer);
                // Adding the observer to the activity's disposables lets the request be cancelled
                // when they are cleared.
                compositeDisposable.add(observer);
                return;
            default:
                Throwable error = (Throwable) value;
                int activityDefault = MedicineApprovalRequestActivity.DEFAULT_VALUE;
                Objects.requireNonNull(medicineApprovalRequestActivity);
                Timber.tag("AlvizoActivity").log(Log.ERROR, error);
                return;
        }
    }
}
