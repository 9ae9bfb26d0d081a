/*
 * Serves two unrelated callbacks, picked by the constructor used. The Uploader form is a critical
 * section that asks the work scheduler to run the transport context at position + 1. The fragment
 * form forwards a dialog button click, with its stored position and string, to
 * AppointmentSummaryFragment.handleDialogButtonClick.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import com.google.android.datatransport.runtime.TransportContext;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class SummaryCallbackTask implements SynchronizationGuard.CriticalSection, DialogButton.ButtonListener {
    public final Object target;
    public final Object payload;
    public final int position;

    public SummaryCallbackTask(Uploader target, TransportContext payload, int position) {
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    public SummaryCallbackTask(AppointmentSummaryFragment target, int position, String payload) {
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Each method assumes the matching constructor built this object; otherwise the casts
        // throw ClassCastException.
        Uploader uploader = (Uploader) target;
        TransportContext transportContext = (TransportContext) payload;
        // SyncRunnable passes its attempt as position, so attempt 2 schedules attempt 3.
        uploader.workScheduler.schedule(transportContext, position + 1);
        return null;
    }

    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        AppointmentSummaryFragment.handleDialogButtonClick((AppointmentSummaryFragment) target, position, (String) payload, customDialog);
    }
}
