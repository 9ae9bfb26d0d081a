/*
 * Decodes an image from a content Uri on a background thread and delivers it to the view held by
 * the host, which must be an ImageLoadRequest. The result is cached under the request's Uri and
 * published only if this task is still the view's current load task, so a task replaced by a newer
 * one drops its result.
 */
package com.renletix.obnetec.alvizo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import app.valvono.corners.GlUtils;
import timber.log.Timber;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Objects;

public final class UriBitmapTask extends AsyncTask<Uri, Object, Bitmap> {

    public interface ImageHost { }

    public final Context context;
    public final ImageHost host;

    public UriBitmapTask(Context context, ImageHost host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public final Bitmap doInBackground(Uri... uris) {
        // Only the first Uri is read; executing with no arguments throws.
        final Uri fileUri = uris[0];
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(fileUri);
            // A stream that cannot be decoded yields null here, just like a failed open or an
            // out-of-memory error.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException ex) {
            Timber.tag("Utils").log(6, "Cannot open file Uri "+fileUri);
            Timber.tag("Utils").log(6, ex);
        } catch (OutOfMemoryError ex) {
            Timber.tag("Utils").log(6, "Out of memory to load image from "+fileUri);
            Timber.tag("Utils").log(6, ex);
        } finally {
            // Runs on every path, so the stream is released after errors too.
            GlUtils.closeQuietly(is);
        }
        // Throws before returning if the host is not an ImageLoadRequest or its view is null.
        Objects.requireNonNull(((com.renletix.obnetec.alvizo.widget.ImageLoadRequest) host).view);
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap res) {
        com.renletix.obnetec.alvizo.widget.ImageLoadRequest p = (com.renletix.obnetec.alvizo.widget.ImageLoadRequest)host;
        final UriImageView parent = p.view;
        // Only the task currently registered with the view may publish its result
        if (this == parent.loadTask) {
            parent.loadTask = null;
            // A null result is cached as the failure bitmap, but the view and listener still
            // receive null.
            UriImageView.bitmapCache.put(p.uri, (res != null? res : UriImageView.failedBitmap));
            p.view.setImageBitmap(res);
            p.view.notifyBitmapLoaded(p.data, res);
        }
    }
}
