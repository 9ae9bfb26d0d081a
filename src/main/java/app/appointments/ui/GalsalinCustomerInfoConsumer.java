/*
 * RxJava consumer for GalsalinFutureAppointmentActivity. Kind 0 receives the customer info, stores
 * it on the activity and starts loading family member colors. Any other kind logs the received
 * Throwable. The kinds chain: kind 0 creates a kind-1 instance as the error handler for the colors
 * request, so a failed colors load is logged instead of going unhandled.
 */
package app.appointments.ui;

import android.util.Log;
import app.callbacks2.CallbackDispatcher2;
import io.reactivex.Single;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.futureappointment.views.GalsalinFutureAppointmentActivity;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GalsalinCustomerInfoConsumer implements Consumer {
    public final int kind;
    public final GalsalinFutureAppointmentActivity activity;

    public GalsalinCustomerInfoConsumer(GalsalinFutureAppointmentActivity galsalinFutureAppointmentActivity, int kind) {
        this.kind = kind;
        this.activity = galsalinFutureAppointmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                GalsalinFutureAppointmentActivity galsalinFutureAppointmentActivity = this.activity;
                // The customer info is stored before the colors request starts.
                galsalinFutureAppointmentActivity.customerInfo = (BasicCustomerInfo) obj;
                CompositeDisposable compositeDisposable = galsalinFutureAppointmentActivity.disposables;
                Single single = galsalinFutureAppointmentActivity.familyMembersColorsProvider.getFamilyMembersColors()
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                // A successful colors result goes to CallbackDispatcher2 with kind 19 for this
                // activity.
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(galsalinFutureAppointmentActivity, 19);
                GalsalinCustomerInfoConsumer errorConsumer = new GalsalinCustomerInfoConsumer(galsalinFutureAppointmentActivity, 1);
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver<>(callbackDispatcher2, errorConsumer);
                single.subscribe(actionObserver);
                // The observer is itself the Disposable. Adding it to the activity's
                // CompositeDisposable means clearing or disposing that container cancels a pending
                // request.
                compositeDisposable.add(actionObserver);
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                // Errors are only logged under the activity's tag, and nothing else is updated.
                Timber.tag("GalsalinFutureAppointmentActivity").log(Log.ERROR, throwable);
                return;
            }
        }
    }
}
