// Stand-in for the CropIwa library's crop task (served by no registry): decodes the source image, cuts the crop area, applies the shape's mask and writes the result where the save options say; BitmapRequestRegistry tells the crop views.
package crop.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import app.crop.shapes.BitmapTransformer;
import app.image.CompressOptions;

import java.io.IOException;
import java.io.OutputStream;

public final class CropBitmapTask extends AsyncTask<Void, Void, Throwable> {
    private final Context context;
    private final CropScaleInfo scaleInfo;
    private final BitmapTransformer transformer;
    private final Uri sourceUri;
    private final CompressOptions options;

    public CropBitmapTask(Context context, CropScaleInfo scaleInfo, BitmapTransformer transformer, Uri sourceUri, CompressOptions options) {
        this.context = context;
        this.scaleInfo = scaleInfo;
        this.transformer = transformer;
        this.sourceUri = sourceUri;
        this.options = options;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            Bitmap bitmap = transformer.transform(scaleInfo.applyTo(BitmapRequestRegistry.decode(context, sourceUri, 0, 0)));
            // A positive maximum shrinks the result to fit it, keeping the proportions.
            if (options.maxWidth > 0 && options.maxHeight > 0
                    && (bitmap.getWidth() > options.maxWidth || bitmap.getHeight() > options.maxHeight)) {
                float scale = Math.min((float) options.maxWidth / bitmap.getWidth(), (float) options.maxHeight / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(options.sourceUri)) {
                if (out == null) {
                    throw new IOException("Cannot write " + options.sourceUri);
                }
                bitmap.compress(options.format, options.quality, out);
            }
            return null;
        } catch (Throwable e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        BitmapRequestRegistry.INSTANCE.notifyCropped(options.sourceUri, error);
    }
}
