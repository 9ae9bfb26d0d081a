/*
 * Shows or hides the activity's loader through its LoaderManager for each Boolean event. If
 * loaderManager was never assigned, the call throws.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import loader.LoaderManager;

import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderObserver
        implements Observer {
    public final AppointmentFilesActivity activity;

    public LoaderObserver(AppointmentFilesActivity paramAppointmentFilesActivity) {
        activity = paramAppointmentFilesActivity;
    }

    @Override
    public final void onChanged(Object paramT) {
        Boolean isShow = (Boolean) paramT;
        // A null payload throws here before the loader is touched, so setLoading only ever sees
        // true or false.
        Intrinsics.checkNotNullExpressionValue(isShow, "isShow");
        boolean isLoading = isShow.booleanValue();
        LoaderManager localLoaderManager = activity.loaderManager;
        if (localLoaderManager != null) {
            localLoaderManager.setLoading(isLoading);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
        throw null;
    }
}
