/*
 * Reads colors and dimensions from the held context, with dimensions rounded to the nearest pixel,
 * so 10.5 becomes 11.
 */
package app.image2;

import android.content.Context;

import androidx.core.content.ContextCompat;
public final class ResourceHelper {
	public Context context;

	public ResourceHelper(Context context) {
		this.context = context;
	}

	public final int getColor(int pos) {
		return ContextCompat.getColor(context, pos);
	}

	public final int getDimensionPixelSize(int pos) {
		return Math.round(context.getResources().getDimension(pos));
	}
}
