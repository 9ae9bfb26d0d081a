/*
 * Reacts either to the result of a slot eligibility check or to a failure, and picks its branch by
 * the index it was built with. Index 0 takes the check result and clears the loading flag. If the
 * result allows a refund, it confirms the chosen consultant and time. If not, it loads basic
 * customer info and passes that info, with the result, to a callback. Any other index treats the
 * value as an error and closes the screen.
 */
package app.mitefen.booking;

import app.callbacks.SwitchCallback;

import app.eligibility2.Ineligibility;

import app.errordialog.ErrorDialogAction;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class BookingResultConsumer implements Consumer {
    public final int index;
    public final TimeSlotBookingViewModel viewModel;

    public BookingResultConsumer(TimeSlotBookingViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (index) {
            case 0: {
                // eligibility result for the chosen slot
                TimeSlotBookingViewModel viewModel = this.viewModel;
                Ineligibility ineligibility = (Ineligibility) o;
                viewModel.loadingState.setValue(Boolean.FALSE);
                // When the result allows a refund, the consultant and the chosen time are
                // published together as one pair so the view can confirm the slot, and no further
                // request is made.
                if (ineligibility.eligibleForRefund) {
                    viewModel.confirmSlotEvent.setValue(new Pair<>(viewModel.selectedConsultant, viewModel.chosenTimeCalendar));
                } else {
                    CompositeDisposable disposables = new CompositeDisposable();
                    // The lookup reads the view model's selected year and member id, so both must
                    // be set before this runs. The work runs on the io scheduler and results
                    // arrive on the Android main thread.
                    Single single = viewModel.userRepository.getBasicCustomerInfo(viewModel.selectedYear, viewModel.memberIdNumber)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                    // On success the info goes to SwitchCallback with the ineligibility and code
                    // 15. On failure it goes to a new consumer with index 1, which lands in the
                    // default branch below.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SwitchCallback(viewModel, ineligibility, 15),
                            new BookingResultConsumer(viewModel, 1));
                    single.subscribe(observer);
                    disposables.add(observer);
                }
                return;
            }
            default: {
                // any failure closes the screen through the error dialog
                Throwable e = (Throwable) o;
                viewModel.handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
        }
    }
}
