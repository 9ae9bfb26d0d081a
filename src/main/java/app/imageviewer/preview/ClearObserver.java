/*
 * On each Unit event, sets the base view model's errorLiveData to null, so observers of that
 * LiveData see the error cleared.
 */
package app.imageviewer.preview;

import androidx.lifecycle.Observer;

public final class ClearObserver implements Observer {
    public final PreviewImageFragment presenter;

    @Override
    public final void onChanged(Object obj) {
        kotlin.Unit unit = (kotlin.Unit) obj;
        PreviewImageFragment fragment = presenter;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        // LiveData.setValue must be called on the main thread.
        fragment.getBaseViewModel().errorLiveData.setValue(null);
    }

    public ClearObserver(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
