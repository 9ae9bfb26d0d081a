/*
 * Gets an absolute score from the native layer and maps it linearly onto a 0.5 to 4.5 rating,
 * where a higher score gives a lower rating.
 */
package com.vc.gui.logic;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;

public class RatingHelper {

    private static final float MAX_RESULT = 5000.0f;
    private static final float MIN_RESULT = 300.0f;
    private static final float MAX_RATING = 4.5f;
    private static final float MIN_RATING = 0.5f;

    /**
     * r = -0.00096 * abs + 5.28723, then clamped. For example, 1000 gives 4.327 and stays as is.
     * 5000 gives 0.487, which is clamped up to 0.5. 300 gives 4.999, which is clamped down to 4.5.
     */
    public static float getRating() {
        float absRating = getAbsoluteRating();
        float r = -0.00096f * absRating + 5.28723f;

        // Обрезаем
        if (r < MIN_RATING)
            r = MIN_RATING;
        if (r > MAX_RATING)
            r = MAX_RATING;
        // These two overrides match what the clamp already yields at the ends, so any score above
        // 5000 gives 0.5 and any score below 300 gives 4.5.
        if (absRating > MAX_RESULT)
            r = MIN_RATING;
        if (absRating < MIN_RESULT)
            r = MAX_RATING;

        return r;
    }

    public static float getAbsoluteRating() {
        return getJniManager().GetRating();
    }

    private static JniMethodConvention getJniManager()
    {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
