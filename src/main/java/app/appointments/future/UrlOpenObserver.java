/*
 * Opens each emitted URL string in whichever installed app handles a view intent for it, launching
 * from the application context.
 */
package app.appointments.future;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UrlOpenObserver implements Observer {
    public final SubsidiaryFutureAppointmentsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String url = (String) obj;
        Context context = this.activity;
        Intrinsics.checkNotNullExpressionValue(url, "it");
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate. A URL that no app can handle opens nothing.
        intent.setData(Uri.parse(url));
        // NEW_TASK is required because the start comes from the application context, which has no
        // task of its own. Without the flag, startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this URL; nothing to open.
        }
    }

    public UrlOpenObserver(SubsidiaryFutureAppointmentsActivity activity) {
        this.activity = activity;
    }
}
