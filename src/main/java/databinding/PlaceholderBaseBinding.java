/*
 * Minimal ViewDataBinding base with no views and no observable fields, which passes zero as the
 * local field count and defines two zero constants.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public PlaceholderBaseBinding(Object component, View root) {
        super(component, root, 0);
    }
}
