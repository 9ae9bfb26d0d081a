package app.imageviewer.preview;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.squareup.picasso.p_2;

import datos.SwitchConsumer;

import java.util.Objects;

/**
 * For each emitted Uri, builds a Picasso request and loads its bitmap on a background scheduler.
 * The result then goes to BitmapDisplayTask on the main thread.
 */
public final class ImageLoadObserver implements Observer {
    public final PreviewImageFragment presenter;

    @Override
    public final void onChanged(Object obj) {
        Uri uri = (Uri) obj;
        PreviewImageFragment fragment = presenter;
        eg0.j_2.f(uri, "it");
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        com.squareup.picasso.m_2 picasso = com.squareup.picasso.m_2.f(fragment.getContext());
        Objects.requireNonNull(picasso);
        p_2 requestCreator = new p_2(picasso, uri);
        // Shared holder: BitmapLoadTask writes x off the main thread and BitmapDisplayTask reads
        // it afterwards.
        eg0.y_2 bitmap = new eg0.y_2<>();
        BitmapLoadTask loadTask = new BitmapLoadTask(bitmap, requestCreator);
        // Load the bitmap off the main thread, then display it on the main thread
        ue0.a_2 loadCompletable = new df0.g_2(loadTask).v(of0.a_2.b);
        ue0.p_2 mainScheduler = we0.a_2.a();
        ue0.a_2 observeOn = new df0.k_2(loadCompletable, mainScheduler);
        BitmapDisplayTask displayTask = new BitmapDisplayTask(fragment, bitmap, requestCreator);
        // Load errors go to this consumer; BitmapDisplayTask runs only on success.
        SwitchConsumer errorConsumer = new SwitchConsumer(fragment, 7);
        observeOn.b(new cf0.h_2(errorConsumer, displayTask));
    }

    public ImageLoadObserver(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
