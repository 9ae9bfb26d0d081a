/*
 * Holds a button's layout resource, style number, click listener and text resource, filled through
 * the public Builder. The three static factories preset these values, and two of them pass a
 * drawable id as the layout resource.
 */
package ui.components;

import android.view.View;
import com.renletix.obnetec.R;

public final class ButtonConfig {
    public int layoutResId;
    public int style;
    public View.OnClickListener clickListener;
    public int textResId;

    /**
     * Copies the builder's four fields, so later builder changes do not affect this config.
     */
    public ButtonConfig(ButtonConfig.Builder builder) {
        this.layoutResId = builder.layoutResId;
        this.style = builder.style;
        this.clickListener = builder.clickListener;
        this.textResId = builder.textResId;
    }

    public static final ButtonConfig ofPrimary(View.OnClickListener listener) {
        Builder builder = new Builder(R.drawable.ic_button_config_if);
        builder.style = 15;
        builder.textResId = R.string.click_back_to_last_screen;
        builder.clickListener = listener;
        return builder.build();
    }

    /**
     * Uses the same style 12 as ofLayout; calling the constructor directly is equivalent to
     * build().
     */
    public static final ButtonConfig ofSecondary(View.OnClickListener listener) {
        Builder builder = new Builder(R.drawable.ic_order_approval_type);
        builder.style = 12;
        builder.textResId = R.string.accessibility_close_screen_general_btn;
        builder.clickListener = listener;
        return new ButtonConfig(builder);
    }

    /**
     * Any textResId other than -1 is stored. -1 leaves the builder's field at Java's default 0, so
     * ofLayout(id, listener, -1) yields textResId 0.
     */
    public static final ButtonConfig ofLayout(int layoutId, View.OnClickListener listener, int textResId) {
        Builder builder = new Builder(layoutId);
        builder.style = 12;
        builder.clickListener = listener;
        // -1 keeps the default text
        if (textResId != -1) {
            builder.textResId = textResId;
        }
        return new ButtonConfig(builder);
    }

    public static final class Builder {
        public int style;
        public View.OnClickListener clickListener;
        public int textResId;
        public int layoutResId;

        public Builder(int layoutId) {
            this.layoutResId = layoutId;
        }

        public final ButtonConfig build() {
            return new ButtonConfig(this);
        }
    }
}
