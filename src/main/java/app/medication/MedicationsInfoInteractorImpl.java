/*
 * Runs the network requests behind the medication screen: a preview file by its link, and the
 * customer info. Each runs on a computation thread and delivers its result on the main thread. All
 * subscriptions go into one CompositeDisposable, created lazily and replaced once disposed, so
 * cancelRequests during a pause does not block loads issued after resume. Success and error
 * handlers receive the caller's callback.
 */
package app.medication;

import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.api.model.common.PreviewFile;

import app.timeline.TimelineItem2;

import app.callbacks.DispatchingCallback;

import app.callbacks.SwitchCallback;

import app.callbacks4.MultiCaseConsumer;

import datos.SwitchConsumer;

import network.MedicationsApi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class MedicationsInfoInteractorImpl implements MedicationsInfoInteractor {
    public MedicationsApi api;
    public CompositeDisposable disposables;
    /**
     * When set, loadPreviewFile opens this file directly instead of requesting it.
     */
    public PreviewFile cachedPreviewFile;
    public TimelineItem2 customerRepository;
    public MedicationsInfoInteractorImpl(MedicationsApi medicationsApi, TimelineItem2 timelineItemRepository) {
        // Only the API is null-checked; a null repository is accepted here.
        this.api = $Gson$Preconditions.checkNotNull(medicationsApi);
        this.customerRepository = timelineItemRepository;
    }
    @Override
    public final void loadPreviewFile(String str, final MedicationsInfoInteractor.PreviewCallback previewCallback) {
        PreviewFile previewFile = this.cachedPreviewFile;
        if (previewFile == null) {
            CompositeDisposable compositeDisposable = this.disposables;
            // A disposed CompositeDisposable immediately disposes anything added later, so after
            // cancelRequests a new container is needed for the request to run.
            if (compositeDisposable == null || compositeDisposable.isDisposed()) {
                this.disposables = new CompositeDisposable();
            }
            CompositeDisposable currentDisposables = this.disposables;
            Single single = this.api.getPreviewFile(str).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new DispatchingCallback(this, previewCallback, 9),
                    new MultiCaseConsumer(previewCallback, 14));
            single.subscribe(observer);
            currentDisposables.add(observer);
            return;
        }
        this.cachedPreviewFile = previewFile;
        // The cached path needs the callback to be a MedicationsInfoPresenterImpl; any other
        // PreviewCallback throws ClassCastException.
        MedicationsInfoPresenterImpl presenter= (MedicationsInfoPresenterImpl)previewCallback;
        presenter.view.showLoading();
        presenter.view.openPreviewFile(previewFile);
    }

    @Override
    public final void cancelRequests() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            // Disposing cancels in-flight requests. The container stays disposed, and the next
            // load replaces it.
            compositeDisposable.dispose();
        }
    }
    @Override
    public final void loadCustomer(final MedicationsInfoInteractor.CustomerCallback customerCallback) {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        CompositeDisposable currentDisposables = this.disposables;
        // The repository object itself is passed to the API call as its argument.
        Single single = this.api.getCustomerInfo(this.customerRepository).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SwitchCallback(this, customerCallback, 8),
                new SwitchConsumer(customerCallback, 17));
        single.subscribe(observer);
        currentDisposables.add(observer);
    }
}
