package crop.overlay;

import android.graphics.RectF;

/**
 * Called with the image bounds whenever they change. Implementers rebuild their crop rect from
 * these bounds.
 */
public interface CropRectListener {
    /**
     * Notify listener about new bounds of the displayed image.
     * @param rectF new image bounds.
     */
    public abstract void setCropRect(RectF rectF);
}
