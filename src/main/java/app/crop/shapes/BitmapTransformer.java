/*
 * Serializable transform applied to a cropped bitmap by crop shapes.
 */
package app.crop.shapes;

import android.graphics.Bitmap;

import java.io.Serializable;

public interface BitmapTransformer extends Serializable {
    Bitmap transform(Bitmap bitmap);
}
