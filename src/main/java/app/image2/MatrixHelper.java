/*
 * Reads the X scale through a reused nine-value buffer, and maps a rectangle after translating the
 * given matrix, which stays translated afterwards.
 */
package app.image2;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class MatrixHelper {
	public float[] values;
	
	public MatrixHelper() {
		values = new float[9];
	}
	
	public static void mapRectWithTranslation(RectF srcRect, float translateX, float translateY, Matrix dstMatrix, RectF dstRect) {
		dstMatrix.postTranslate(translateX, translateY);
        dstRect.set(srcRect);
        dstMatrix.mapRect(dstRect);
	}

	public final float getScaleX(Matrix matrix) {
		matrix.getValues(values);
		return values[0];
	}

}
