/*
 * A single RxJava Consumer whose kind picks its role. Kind 0 receives basic customer info: it
 * stores it on the presenter, fills the model's id, request and minor flag and a 90-day date
 * range, and then starts the family member colors request. Any other kind treats its input as a
 * Throwable and only logs it; a kind-1 instance serves as the colors request's error handler. The
 * colors request therefore starts only after customer info has loaded.
 */
package app.medications;

import android.util.Log;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import datos.SwitchConsumer;

import java.util.Calendar;
import java.util.Date;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class TasksResultConsumer implements Consumer {
    public final int kind;
    public final MedicationsTasksPresenterImpl presenter;

    public TasksResultConsumer(MedicationsTasksPresenterImpl medicationsTasksPresenterImpl, int kind) {
        this.kind = kind;
        this.presenter = medicationsTasksPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) obj;
                MedicationsTasksPresenterImpl medicationsTasksPresenterImpl = this.presenter;
                medicationsTasksPresenterImpl.customerInfo = basicCustomerInfo;
                MedicationsTasksModel medicationsTasksModel = medicationsTasksPresenterImpl.model;
                int customerId = medicationsTasksPresenterImpl.medicineId;
                String requestId = medicationsTasksPresenterImpl.requestId;
                boolean isMinor = true;
                // Age 18 or less counts as minor; at 19 the flag becomes false.
                if (basicCustomerInfo.getAge() >= 19) {
                    isMinor = false;
                }
                MedicationsTasksModelImpl modelImpl = (MedicationsTasksModelImpl) medicationsTasksModel;
                modelImpl.customerId = customerId;
                modelImpl.requestId = requestId;
                modelImpl.isMinor = isMinor;
                // The date range covers the last 90 days.
                long fromMillis = System.currentTimeMillis() - 7776000000L;
                Calendar fromCalendar = Calendar.getInstance();
                fromCalendar.setTime(new Date(fromMillis));
                // Both bounds are date-only strings taken from default-zone calendars, so the from
                // date is exactly 90 calendar days before today.
                modelImpl.fromDate = modelImpl.formatDate(fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar toCalendar = Calendar.getInstance();
                toCalendar.setTime(new Date());
                modelImpl.toDate = modelImpl.formatDate(toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
                CompositeDisposable disposables = medicationsTasksPresenterImpl.disposables;
                Single single = medicationsTasksPresenterImpl.customerSource.getFamilyMembersColors().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
                SwitchConsumer onSuccess = new SwitchConsumer(medicationsTasksPresenterImpl, 20);
                // This instance falls to the default branch, so colors errors are logged and
                // nothing in that branch updates the view.
                TasksResultConsumer onError = new TasksResultConsumer(medicationsTasksPresenterImpl, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // It goes into the presenter's composite, not the model's, so destroy() does not
                // cancel this request.
                disposables.add(observer);
                return;
            default:
                // Every kind other than 0 lands here, and a non-Throwable argument would throw
                // ClassCastException.
                Throwable error = (Throwable) obj;
                Timber.tag("MedicationsTasksPresenter").log(Log.ERROR, error);
                return;
        }
    }
}
