package appointments.englishreport;

import cf0.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.rx2.Single;

import scheduling.AndroidSchedulers;

import of0.Schedulers;

import xe0.CompositeDisposable;

import uj0.Timber;

import ye0.Consumer;

public final class CustomerInfoConsumer implements Consumer {
    public final int kind;
    public final EnglishReportViewModel viewModel;

    @Override
    public void accept(Object t) {
        // Kind 0 receives the CustomerInfo. Every other kind receives a Throwable and only raises
        // errorEvent.
        switch (this.kind) {
            case 0: {
                // Stores the customer info, then loads the family member colors.
                EnglishReportViewModel viewModel = this.viewModel;
                // customerInfo must be set before the colours arrive. The colour consumer calls
                // checkCustomerInfo, which reads it.
                viewModel.customerInfo = (CustomerInfo)t;
                CompositeDisposable disposables = viewModel.disposables;
                Single single = viewModel.memberInfoRepository.getMemberColors().q(AndroidSchedulers.mainThread()).w(Schedulers.b);
                ReportConsumer colorConsumer = new ReportConsumer(viewModel, 2);
                ReportErrorConsumer errorConsumer = new ReportErrorConsumer(viewModel, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(colorConsumer, errorConsumer);
                single.e(observer);
                // The colour subscription is kept in the view model's disposables together with
                // its other subscriptions.
                disposables.b(observer);
                return;
            }
            default: {
                Throwable it = (Throwable)t;
                Timber.tag("EnglishReportViewModel").log(6, it);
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
