// Stand-in for the CropIwa library's bitmap manager (served by no registry): decodes an image uri once for the size asked, hands the bitmap to the callback registered for that uri, and tells the crop views when a cropped image is saved.
package crop.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BitmapRequestRegistry {
    public static final BitmapRequestRegistry INSTANCE = new BitmapRequestRegistry();

    public final Object lock = new Object();
    // The callback of the last request for each uri whose decode is running.
    public final Map<Uri, RequestCallback> requests = new HashMap<>();
    private final List<CropListener> cropListeners = new CopyOnWriteArrayList<>();

    public interface RequestCallback {
        void onBitmapLoaded(Uri uri, Bitmap bitmap);

        void onLoadFailed(Throwable error);
    }

    public interface CropListener {
        void onCropSaved(Uri destination);

        void onCropFailed(Throwable error);
    }

    private BitmapRequestRegistry() {
    }

    // Called on the main thread when the decode of uri ends: the waiting callback gets the bitmap or the error.
    public void notifyLoaded(Uri uri, Bitmap bitmap, Throwable error) {
        RequestCallback callback;
        synchronized (lock) {
            callback = requests.remove(uri);
        }
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onBitmapLoaded(uri, bitmap);
        } else {
            callback.onLoadFailed(error);
        }
    }

    public void addCropListener(CropListener listener) {
        cropListeners.add(listener);
    }

    public void removeCropListener(CropListener listener) {
        cropListeners.remove(listener);
    }

    public void notifyCropped(Uri destination, Throwable error) {
        for (CropListener listener : cropListeners) {
            if (error == null) {
                listener.onCropSaved(destination);
            } else {
                listener.onCropFailed(error);
            }
        }
    }

    // Decodes uri with the largest power-of-two sample size that keeps it at least reqWidth x reqHeight (0 = full size).
    public static Bitmap decode(Context context, Uri uri, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (bounds.outWidth / (options.inSampleSize * 2) >= reqWidth && bounds.outHeight / (options.inSampleSize * 2) >= reqHeight) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + uri);
        }
        return bitmap;
    }

    private static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
