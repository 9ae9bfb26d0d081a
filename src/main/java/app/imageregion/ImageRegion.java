/*
 * Holds one region of an image as public, mutable fields: its index, color, bitmap, bounds,
 * visibility and rotation. Equality looks only at the index, the color and the four edges of the
 * bounds.
 */
package app.imageregion;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class ImageRegion {

    public int index;
    public int color;
    public Bitmap bitmap;
    public RectF bounds;
    public boolean visible;
    public int rotation;

    // The two float arguments are accepted but not stored.
    public ImageRegion(int index, int color, Bitmap bitmap, float x, float y, RectF bounds, boolean visible, int rotation) {
        this.index = index;
        this.color = color;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.visible = visible;
        this.rotation = rotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ImageRegion)) {
            return false;
        }
        ImageRegion imageRegion = (ImageRegion) obj;
        // Two regions with the same index, color and edge coordinates are equal even when their
        // bitmap, visibility or rotation differ.
        return imageRegion.color == this.color && imageRegion.index == this.index && imageRegion.bounds.left == this.bounds.left && imageRegion.bounds.right == this.bounds.right && imageRegion.bounds.top == this.bounds.top && imageRegion.bounds.bottom == this.bounds.bottom;
    }
}
