// Stand-in for the video-call engine SDK (com.vc, not served by any registry): unit conversions.
package com.vc.utils.convertvalues;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.vc.app.App;

public class MeasurementsHelper {
    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /** Pixels at the given screen density (dots per inch). */
    public static int dpToPx(float dp, int densityDpi) {
        return Math.round(dp * densityDpi / 160f);
    }

    public static int dimenToPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimension(int dimenId) {
        return App.getAppContext().getResources().getDimensionPixelSize(dimenId);
    }
}
