/*
 * Callback for document detection: bounds and corners as point arrays, plus flash and detection
 * state changes.
 */
package app.ui4;

import android.graphics.PointF;

public interface DocumentDetectionListener {
    void setDocumentBounds(PointF[] points);

    void setDocumentCorners(PointF[] points);

    void onFlashStateChanged(boolean z);

    void onDetectionStateChanged(boolean z, int i);
}
