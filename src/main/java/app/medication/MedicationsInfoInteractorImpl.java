package app.medication;

import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.api.model.common.PreviewFile;

import app.timeline.TimelineItem2;

import app.callbacks.DispatchingCallback;

import app.callbacks.SwitchCallback;

import app.callbacks4.MultiCaseConsumer;

import datos.SwitchConsumer;

import network.MedicationsApi;

import app.rx2.q_2;

/**
 * Runs preview and customer requests and keeps every subscription in one container, so
 * cancelRequests can stop them together.
 */
public final class MedicationsInfoInteractorImpl implements MedicationsInfoInteractor {
    public MedicationsApi api;
    public xe0.a_2 disposables;
    public PreviewFile cachedPreviewFile;
    public TimelineItem2 customerRepository;
    public MedicationsInfoInteractorImpl(MedicationsApi medicationsApi, TimelineItem2 timelineItemRepository) {
        this.api = (MedicationsApi) $Gson$Preconditions.checkNotNull(medicationsApi);
        this.customerRepository = timelineItemRepository;
    }
    @Override
    public final void loadPreviewFile(String str, final MedicationsInfoInteractor.PreviewCallback previewCallback) {
        // With a cached file no request is made, and the callback must be a
        // MedicationsInfoPresenterImpl or the cast below throws.
        PreviewFile previewFile = this.cachedPreviewFile;
        if (previewFile == null) {
            xe0.a_2 compositeDisposable = this.disposables;
            // A new container replaces the old one when none exists or its y flag is set, so new
            // requests always have a place to register.
            if (compositeDisposable == null || compositeDisposable.y) {
                this.disposables = new xe0.a_2();
            }
            xe0.a_2 currentDisposables = this.disposables;
            q_2 single = this.api.getPreviewFile(str).w(of0.a_2.b).q(we0.a_2.a());
            cf0.i_2 observer = new cf0.i_2<>(new DispatchingCallback(this, previewCallback, 9),
                    new MultiCaseConsumer(previewCallback, 14));
            single.e(observer);
            // Registered so that cancelRequests also stops this request.
            currentDisposables.b(observer);
            return;
        }
        this.cachedPreviewFile = previewFile;
        MedicationsInfoPresenterImpl presenter= (MedicationsInfoPresenterImpl)previewCallback;
        // Loading is shown before the file opens.
        presenter.view.showLoading();
        presenter.view.openPreviewFile(previewFile);
    }

    @Override
    public final void cancelRequests() {
        // Does nothing if no request has ever started. The presenter calls this on every pause.
        xe0.a_2 compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.d();
        }
    }
    @Override
    public final void loadCustomer(final MedicationsInfoInteractor.CustomerCallback customerCallback) {
        xe0.a_2 compositeDisposable = this.disposables;
        if (compositeDisposable == null || compositeDisposable.y) {
            this.disposables = new xe0.a_2();
        }
        xe0.a_2 currentDisposables = this.disposables;
        q_2 single = this.api.getCustomerInfo(this.customerRepository).w(of0.a_2.b).q(we0.a_2.a());
        cf0.i_2 observer = new cf0.i_2<>(new SwitchCallback(this, customerCallback, 8),
                new SwitchConsumer(customerCallback, 17));
        single.e(observer);
        currentDisposables.b(observer);
    }
}
