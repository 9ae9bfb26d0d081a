// Stand-in for the CropIwa library's crop area (served by no registry): the shown image and the crop rect as fractions of the image bounds, applied to the full-size bitmap.
package crop.image;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class CropScaleInfo {
    public final RectF imageRect;
    public final RectF cropRect;

    public CropScaleInfo(RectF imageRect, RectF cropRect) {
        this.imageRect = imageRect;
        this.cropRect = cropRect;
    }

    // inner's edges as fractions of outer's width and height, measured from outer's top left.
    public static RectF relativeRect(RectF outer, RectF inner) {
        float width = outer.width();
        float height = outer.height();
        return new RectF((inner.left - outer.left) / width, (inner.top - outer.top) / height,
                (inner.right - outer.left) / width, (inner.bottom - outer.top) / height);
    }

    // The part of bitmap under the crop rect, kept inside the bitmap.
    public Bitmap applyTo(Bitmap bitmap) {
        float scaleX = bitmap.getWidth() / imageRect.width();
        float scaleY = bitmap.getHeight() / imageRect.height();
        int left = clamp(Math.round((cropRect.left - imageRect.left) * scaleX), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((cropRect.top - imageRect.top) * scaleY), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round((cropRect.right - imageRect.left) * scaleX), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((cropRect.bottom - imageRect.top) * scaleY), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
