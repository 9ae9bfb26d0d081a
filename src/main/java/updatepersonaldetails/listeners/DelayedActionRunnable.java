/*
 * Runs one of several deferred actions on a stored target, chosen by kind. Kinds 0 to 5 each cast
 * target to a different type and act on it: they focus a fragment title, post a follow-up to a
 * scroll view, make a button or pager visible to accessibility again, hide a toast view, or retry
 * a scheduled action. Any other kind treats target as a ReaderTask and drains it.
 */
package updatepersonaldetails.listeners;

import android.view.View;
import android.widget.Button;

import cancel.CancelSuccessHandler;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.renletix.obnetec.ui.vaccinations.vaccinationscertificate.view.VaccinationsCertificateActivity;
import com.obnetec.labssdk.ui.customview.view.LabsSdkToastCustomView;
import app.accessory.stage2.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import reader.ReaderTask;
import retry.RetryScheduler;
import ui.whatsnew.WhatsNewPageChangeListener;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class DelayedActionRunnable implements Runnable {
    /**
     * Its runtime type must match what the kind expects, or run throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View view;
                view = ((UpdatePersonalDetailsFragment) this.target).titleText;
                // titleText may be null, and then nothing receives focus.
                if (view != null) {
                    view.requestFocus();
                }
                return;
            case 1:
                ObligationRequestFragment obligationRequestFragment = (ObligationRequestFragment) this.target;

                // Posting to scrollView's queue runs DispatchRunnable kind 6 after work already
                // queued for that view, not immediately.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(obligationRequestFragment, 6);
                obligationRequestFragment.scrollView.post(dispatchRunnable);
                return;
            case 2:
                Button button = (Button) this.target;

                VaccinationsCertificateActivity.Companion2 companion = VaccinationsCertificateActivity.Companion;
                // Throws NullPointerException right here if the button is null.
                Intrinsics.checkNotNullParameter(button, "$it");

                // This exposes the button to screen
                // readers again.
                button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            case 3:
                ((WhatsNewPageChangeListener) this.target).activity.pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            case 4:
                View view2;
                view2 = (LabsSdkToastCustomView) this.target;

                int DEFAULT_FLAGS = LabsSdkToastCustomView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(view2, "this$0");
                // GONE removes the toast from layout, not just from sight.
                view2.setVisibility(View.GONE);
                return;
            case 5:
                ((RetryScheduler.RetryAction) this.target).retry();
                return;
        }

        // Only kinds outside 0 to 5 reach here, because each of those cases returns.
        ReaderTask readerTask = (ReaderTask) this.target;

        List<CancelSuccessHandler> list = ReaderTask.handlers;
        Objects.requireNonNull(readerTask);
        try {
            // readNext is called until it returns false; the empty body means all the work happens
            // inside it.
            while (readerTask.readNext()) {
            }
        } catch (IOException e) {
            // The first IOException ends the loop and is passed to onError with a null second
            // argument.
            readerTask.onError(e, null);
        }
    }

    /**
     * Target and kind are stored as given and are checked only by the casts in run.
     */
    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
