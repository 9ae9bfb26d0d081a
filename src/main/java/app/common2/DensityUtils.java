package app.common2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Utility class to handle DPI and pixels
 */
public final class DensityUtils {

	/**
	 * Converts DP values to Pixels for any density It uses the formula is DP *
	 * (DensityDPI/DPI_MEDIUM), where DPI_MEDIUM = 160
	 * 
	 * @param dp
	 *            - dp
	 * @return - pixels
	 */
	public static float dpToPx(float dp) {
		// Reads the system display metrics, not an app context. Example: 480 dpi gives a factor of
		// 3, so 10 dp is 30 px. The result is not rounded.
		final float densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
		final float dpFactor = densityDpi / DisplayMetrics.DENSITY_MEDIUM;
		return dp * dpFactor;
	}
}
