/*
 * Forwards each emitted Boolean to the activity's loader manager to show or hide the loading
 * indicator.
 */
package addfiles;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import loader.LoaderManager;

public final class LoaderObserver implements Observer<Boolean> {
    public final AddFilesActivity activity;

    public LoaderObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(Boolean isShow) {
        // A null value throws here rather than hiding the loader.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isShow, "isShow");
        boolean show = isShow.booleanValue();
        LoaderManager loaderManager = activity.loaderManager;
        if (loaderManager != null) {
            loaderManager.setLoading(show);
        } else {
            // This intrinsic throws, so loaderManager must be assigned before the observer
            // receives its first value.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderManager");
            throw null;
        }
    }
}
