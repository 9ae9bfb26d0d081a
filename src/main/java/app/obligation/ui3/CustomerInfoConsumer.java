/*
 * One Consumer class serving two callbacks of the edit view model, chosen by variant. Variant 0
 * takes the loaded customer info, stores it, and starts the family colors request. That request's
 * result goes to ResultConsumer variant 1 and its error to StateConsumer variant 1. Every other
 * variant is an error callback that shows a technical error dialog which exits the activity.
 */
package app.obligation.ui3;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class CustomerInfoConsumer implements Consumer {
    public final int variant;
    public final AppointmentEditViewModel viewModel;

    public CustomerInfoConsumer(AppointmentEditViewModel appointmentEditViewModel, int variant) {
        this.variant = variant;
        this.viewModel = appointmentEditViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0:
                final AppointmentEditViewModel appointmentEditViewModel = this.viewModel;
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) o;
                Intrinsics.checkNotNullParameter(appointmentEditViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "it");
                // Stored before the colors request starts, since the colors handler reads
                // customerInfo to look up the member's color and throws if it is unset.
                appointmentEditViewModel.customerInfo = basicCustomerInfo;
                CompositeDisposable compositeDisposable = appointmentEditViewModel.disposables;
                // The request runs on the IO scheduler and delivers on the main thread, where the
                // handlers call LiveData setValue.
                Single map = appointmentEditViewModel.familyMembersColorsProvider.getFamilyMembersColors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(new ResultConsumer(appointmentEditViewModel, 1), new StateConsumer(appointmentEditViewModel, 1));
                map.subscribe(actionObserver);
                // Added to the view model's container so onCleared disposes it.
                compositeDisposable.add(actionObserver);
                return;
            default:
                AppointmentEditViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The Throwable is not passed on; the dialog is built from this fixed message.
                viewModel.showTechnicalError("exchange providers service failed");
                return;
        }
    }
}
