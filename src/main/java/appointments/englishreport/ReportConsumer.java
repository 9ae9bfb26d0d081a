/*
 * Handles successful results in the English report flow for one EnglishReportViewModel, with kind
 * choosing what the object expects. Kind 0 takes an EnglishReportRaw, and on a "Success" message
 * it decodes the base64 body into a PDF preview that reaches previewFile. Kind 1 takes a
 * Throwable, logs it and closes the screen with a member-info message. Any other kind takes a map
 * from member id to color, stores the member's color and moves on to checkCustomerInfo. Errors of
 * the preview load go to CustomerInfoConsumer kind 1, which fires errorEvent.
 */
package appointments.englishreport;

import android.util.Log;
import app.common.StringBuilders;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.appointments.EnglishReportRaw;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;

import app.callbacks4.MultiCaseConsumer;

import java.util.Map;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class ReportConsumer implements Consumer {
    public final int kind;
    public final EnglishReportViewModel viewModel;

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0: {
                // Converts a successful report into a preview PDF file.
                EnglishReportViewModel viewModel = this.viewModel;
                EnglishReportRaw raw = (EnglishReportRaw)t;
                // The message must equal "Success" exactly, case included; any other text fires
                // errorEvent without loading a preview.
                if (raw.getMessage().equals("Success")) {
                    try {
                        // loadImagePreview gets the report's base64 text tagged as a PDF, runs on
                        // the computation scheduler and delivers on the main thread.
                        Single single = viewModel.reportRepository.loadImagePreview(FileType.PDF, raw.getBase64()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                        MultiCaseConsumer fileConsumer = new MultiCaseConsumer(viewModel.previewFile, 7);
                        // A failed preview load is logged and turned into errorEvent by this
                        // consumer, not into a closing dialog.
                        CustomerInfoConsumer errorConsumer = new CustomerInfoConsumer(viewModel, 1);
                        single.subscribe(new ConsumerSingleObserver<>(fileConsumer, errorConsumer));
                    } catch (Exception e) {
                        Timber.tag("EnglishReportViewModel").log(Log.ERROR, e);
                        viewModel.errorEvent.setValue(null);
                    }
                } else {
                    viewModel.errorEvent.setValue(null);
                }
                return;
            }
            case 1: {
                Throwable it = (Throwable)t;
                Timber.tag("EnglishReportViewModel").log(Log.ERROR, it);
                this.viewModel.showError("Failed to fetch member info for member id: " + this.viewModel.memberId);
                return;
            }
            default: {
                Map it = (Map)t;
                // The map is keyed by the member's id text. A missing key gives null and ends in a
                // closing error, and a non-Integer value makes the cast throw.
                Integer c = (Integer)it.get(this.viewModel.memberId);
                if (c == null) {
                    this.viewModel.showError(StringBuilders.of("Color for member id: ").append(this.viewModel.memberId).append(" was null").toString());
                } else {
                    // memberColor must be set before checkCustomerInfo, which puts it into the
                    // toolbar entity.
                    this.viewModel.memberColor = c;
                    this.viewModel.checkCustomerInfo();
                }
                return;
            }
        }
    }

    public ReportConsumer(EnglishReportViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
