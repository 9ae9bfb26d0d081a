/*
 * Reacts to results of the English report flow for one EnglishReportViewModel, with kind choosing
 * the behaviour. Kind 0 receives customer info, stores it on the view model and then asks
 * memberInfoRepository for the family member colors. That map goes to ReportConsumer kind 2, and
 * failures go to ReportErrorConsumer kind 1. Every other kind treats its argument as a Throwable,
 * logs it and fires errorEvent. ReportConsumer uses kind 1 as the failure handler of the PDF
 * preview load.
 */
package appointments.englishreport;

import android.util.Log;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class CustomerInfoConsumer implements Consumer {
    public final int kind;
    public final EnglishReportViewModel viewModel;

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0: {
                // Stores the customer info, then loads the family member colors.
                EnglishReportViewModel viewModel = this.viewModel;
                // customerInfo has to be stored before the colors request, because the color
                // handler goes on to checkCustomerInfo, which reads this field.
                viewModel.customerInfo = (CustomerInfo)t;
                CompositeDisposable disposables = viewModel.disposables;
                // The work runs on the computation scheduler and results come back on the main
                // thread, where the LiveData setValue calls in the handlers must run.
                Single single = viewModel.memberInfoRepository.getFamilyMembersColors().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
                ReportConsumer colorConsumer = new ReportConsumer(viewModel, 2);
                ReportErrorConsumer errorConsumer = new ReportErrorConsumer(viewModel, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(colorConsumer, errorConsumer);
                single.subscribe(observer);
                // Adding the observer to disposables lets onCleared cancel the colors request if
                // the screen goes away first.
                disposables.add(observer);
                return;
            }
            default: {
                // Any kind other than 0 must be given a Throwable; any other object makes this
                // cast throw ClassCastException.
                Throwable it = (Throwable)t;
                Timber.tag("EnglishReportViewModel").log(Log.ERROR, it);
                this.viewModel.errorEvent.setValue(null);
                return;
            }
        }
    }

    public CustomerInfoConsumer(EnglishReportViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
