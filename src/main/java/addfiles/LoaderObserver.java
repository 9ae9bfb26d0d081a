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
        eg0.j_2.f(isShow, "isShow");
        boolean show = isShow.booleanValue();
        LoaderManager loaderManager = activity.loaderManager;
        if (loaderManager != null) {
            loaderManager.setLoading(show);
        } else {
            eg0.j_2.o("loaderManager");
            throw null;
        }
    }
}
