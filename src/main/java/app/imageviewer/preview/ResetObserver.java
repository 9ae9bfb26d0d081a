/*
 * On each Unit event, sets the URI view model's resetLiveData back to null.
 */
package app.imageviewer.preview;

import androidx.lifecycle.Observer;

import java.util.Objects;

import uri.UriViewModel;

public final class ResetObserver implements Observer {
    public final PreviewImageFragment presenter;

    @Override
    public final void onChanged(Object obj) {
        kotlin.Unit unit = (kotlin.Unit) obj;
        PreviewImageFragment fragment = presenter;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        UriViewModel uriViewModel = fragment.getUriViewModel();
        // If getUriViewModel returns null, this fails with a NullPointerException before the
        // LiveData is touched.
        Objects.requireNonNull(uriViewModel);
        uriViewModel.resetLiveData.setValue(null);
    }

    public ResetObserver(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
