// Stand-in for the CropIwa library's bitmap load task (served by no registry): decodes the uri off the main thread for the size asked and reports to BitmapRequestRegistry.
package crop.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

public final class BitmapDecodeTask extends AsyncTask<Void, Void, Object> {
    private final Context context;
    private final Uri uri;
    private final int width;
    private final int height;

    public BitmapDecodeTask(Context context, Uri uri, int width, int height) {
        this.context = context;
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Object doInBackground(Void... params) {
        try {
            return BitmapRequestRegistry.decode(context, uri, width, height);
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Bitmap) {
            BitmapRequestRegistry.INSTANCE.notifyLoaded(uri, (Bitmap) result, null);
        } else {
            BitmapRequestRegistry.INSTANCE.notifyLoaded(uri, null, (Throwable) result);
        }
    }
}
