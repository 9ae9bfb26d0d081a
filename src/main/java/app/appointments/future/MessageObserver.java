/*
 * Shows each emitted message through AppUtils.showMessage, using the application context rather
 * than the activity. A null message fails the not-null check and throws.
 */
package app.appointments.future;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver implements Observer {
    public final SubsidiaryFutureAppointmentsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        Context context = this.activity;
        Intrinsics.checkNotNullExpressionValue(message, "it");
        AppUtils.showMessage(context.getApplicationContext(), message);
    }

    public MessageObserver(SubsidiaryFutureAppointmentsActivity activity) {
        this.activity = activity;
    }
}
