package app.appointment.observers;

import app.callbacks2.CallbackDispatcher;
import app.consumer.ActionConsumer;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes the customer info that ObnetecFutureAppointmentActivity fetched (kind 0), keeps it on the
 * activity and then loads the family members' colors; ActionConsumer 14 builds the toolbar and the
 * appointment fragment from them, and CallbackDispatcher 14 logs a failure.
 */
public final class CustomerInfoHandler implements Consumer {
    public final int kind;
    public final ObnetecFutureAppointmentActivity activity;

    public CustomerInfoHandler(ObnetecFutureAppointmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        ObnetecFutureAppointmentActivity activity = this.activity;
        // Stored before the colors load, because its consumer reads the first name from it.
        activity.customerInfo = (BasicCustomerInfo) object;
        Single single = activity.analyticsManager.getFamilyMembersColors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ActionConsumer(activity, 14), new CallbackDispatcher(activity, 14));
        single.subscribe(observer);
        activity.disposables.add(observer);
    }
}
