package colors;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * Reads a colour resource with no theme applied.
 */
public final class ResourceColors {

    private ResourceColors() {
    }

    public static int getColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
