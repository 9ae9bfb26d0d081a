/*
 * Starts loading the image for each URI in two stages that share one Ref.ObjectRef holder.
 * BitmapLoadTask runs on the computation scheduler and stores the synchronously fetched bitmap in
 * the holder. BitmapDisplayTask then runs on the main thread, reads the holder and displays the
 * image through the same RequestCreator. An error from the load stage goes to the SwitchConsumer
 * built with the fragment and 7, and the display task is then skipped.
 */
package app.imageviewer.preview;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import datos.SwitchConsumer;

import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class ImageLoadObserver implements Observer {
    public final PreviewImageFragment presenter;

    @Override
    public final void onChanged(Object obj) {
        Uri uri = (Uri) obj;
        PreviewImageFragment fragment = presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "it");
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        Picasso picasso = Picasso.get();
        Objects.requireNonNull(picasso);
        RequestCreator requestCreator = picasso.load(uri);
        // A new holder per URI keeps separate loads from overwriting each other's bitmap.
        kotlin.jvm.internal.Ref.ObjectRef bitmap = new kotlin.jvm.internal.Ref.ObjectRef<>();
        BitmapLoadTask loadTask = new BitmapLoadTask(bitmap, requestCreator);
        // Load the bitmap off the main thread, then display it on the main thread
        Completable loadCompletable = new CompletableFromAction(loadTask).subscribeOn(Schedulers.computation());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // observeOn moves only the completion to the main thread, while subscribeOn keeps the
        // blocking get() in BitmapLoadTask off it, as that task requires.
        Completable observeOn = new CompletableObserveOn(loadCompletable, mainScheduler);
        BitmapDisplayTask displayTask = new BitmapDisplayTask(fragment, bitmap, requestCreator);
        SwitchConsumer errorConsumer = new SwitchConsumer(fragment, 7);
        // Subscribing starts the work at once: completion runs displayTask and an error runs
        // errorConsumer.
        observeOn.subscribe(new CallbackCompletableObserver(errorConsumer, displayTask));
    }

    public ImageLoadObserver(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
