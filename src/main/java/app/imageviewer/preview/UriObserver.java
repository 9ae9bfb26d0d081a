/*
 * Forwards each URI that the fragment observes into the URI view model's uriLiveData.
 */
package app.imageviewer.preview;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.Objects;

import uri.UriViewModel;

public final class UriObserver implements Observer {
    public final PreviewImageFragment presenter;

    @Override
    public final void onChanged(Object obj) {
        Uri it = (Uri) obj;
        PreviewImageFragment fragment = presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        UriViewModel uriViewModel = fragment.getUriViewModel();
        Objects.requireNonNull(uriViewModel);
        // setValue dispatches to the active observers of uriLiveData synchronously, so they run
        // before this method returns.
        uriViewModel.uriLiveData.setValue(it);
    }

    public UriObserver(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
