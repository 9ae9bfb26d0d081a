/*
 * Handles the Boolean result of the upload-indication call on the main thread and routes it to the
 * view model's events. A false result fires authRequiredEvent. A true result fires
 * fileIndicationState, or, when indicateUploaded was requested, starts a follow-up member update
 * whose subscription joins the view model's disposables.
 */
package appointment.files;

import app.consumer.ActionConsumer;

import app.callbacks2.CallbackDispatcher2;

import com.renletix.obnetec.api.appointmentfiles.model.MemberUploadedFilesBody;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class UploadResultConsumer implements Consumer {
    public final boolean indicateUploaded;
    public final AppointmentFilesViewModel viewModel;
    public final String appointmentId;

    @Override
    public final void accept(Object value) {
        AppointmentFilesViewModel this$0 = this.viewModel;
        String appointmentId = this.appointmentId;
        boolean indicateUploaded = this.indicateUploaded;
        boolean succeeded = (Boolean) value;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(appointmentId, "$appointmentId");
        if (succeeded) {
            if (indicateUploaded) {
                // The body holds 1 and a one-element list with the appointment id. ActionConsumer
                // and CallbackDispatcher2 both receive the view model and code 20.
                MemberUploadedFilesBody memberUploadedFilesBody = new MemberUploadedFilesBody(1, CollectionsKt.listOf(appointmentId));
                this$0.disposables.add(this$0.appointmentsFilesRepository.updateMemberUploadedFiles(memberUploadedFilesBody).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(this$0, 20), new CallbackDispatcher2(this$0, 20)));
            } else {
                this$0.fileIndicationState.setValue(null);
            }
        } else {
            this$0.authRequiredEvent.setValue(null);
        }
    }

    public UploadResultConsumer(boolean indicateUploaded, AppointmentFilesViewModel viewModel, String appointmentId) {
        this.indicateUploaded = indicateUploaded;
        this.viewModel = viewModel;
        this.appointmentId = appointmentId;
    }
}
