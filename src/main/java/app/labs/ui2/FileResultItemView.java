/*
 * Lab result row that offers one button for opening a file. The constructor finds the button and,
 * when a config is given, colours its text, tints its right-hand icon and builds its background.
 * setDataAndListeners then binds the button to a DialogActionListener for the given result and
 * gives it a spoken description. The LabResultActions passed in is kept and exposed through
 * getListener.
 */
package app.labs.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import androidx.core.graphics.drawable.DrawableCompat;

import app.clicklisteners.DialogActionListener;
import app.labresults3.LabResultActions;
import app.labs.ui.BaseLabResultView;
import accessibility.AccessibilityUtils;
import app.ui2.ColorStyler;
import app.common2.FormatUtils;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileResultItemView extends BaseLabResultView {
    public static final int DEFAULT_INDEX = 0;
    public final Button button;
    public final LabResultActions listener;

    static {
        new Companion(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_item_file;
    }

    @Override
    public void setDataAndListeners(LabsSdkLabResultUIData data) {
        // A new listener replaces the old one on every bind, so a reused row acts only on the
        // latest data.
        this.button.setOnClickListener(new DialogActionListener(FileResultItemView.this, data, 20));
        String description = this.getContext().getResources().getString(R.string.labs_sdk_accessibility_general_action_open_file);
        AccessibilityUtils.Companion.setDescription(this.button, description);
    }

    /**
     * Retry has no effect on this row.
     */
    @Override
    public final void onRetry() {
    }

    public final LabResultActions getListener() {
        return this.listener;
    }

    public FileResultItemView(Context context, LabResultActions listener,
                              LabsSdkConfig sdkConfig) {
        super(context, sdkConfig);
        this.listener = listener;
        this.button = (Button)this.findViewById(R.id.bOpenFile);
        // Without a config, none of the styling below is applied.
        if (sdkConfig != null) {
            ColorStyler.Companion.applyTextColor(this.button, sdkConfig.getTest_result_button_text_color());
            String iconColor = sdkConfig.getTest_result_button_icon_color();
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise
            // as a colour, so each configured colour used here must be a valid colour string.
            int parsedIconColor = Color.parseColor(iconColor);
            Drawable[] compoundDrawables = this.button.getCompoundDrawables();
            // index 2 is the right-hand compound drawable
            Drawable drawable = DrawableCompat.wrap(compoundDrawables[2]);
            DrawableCompat.setTint(drawable, parsedIconColor);
            this.setButtonBackground(sdkConfig);
        }

    }

    /**
     * Draws a rectangle with a 2 dp corner radius, filled with the configured background colour
     * and edged with a 1 dp border in the configured stroke colour, and sets it as the button
     * background.
     */
    private void setButtonBackground(LabsSdkConfig sdkConfig) {
        float cornerRadius = FormatUtils.dpToPxFloat(
                this.getContext(),
                2);
        // The cast drops any fraction, so a value of 1.5 px becomes a 1 px stroke.
        int strokeWidth = (int)FormatUtils.dpToPxFloat(this.getContext(), 1);
        String backgroundColor = sdkConfig.getTest_result_button_background_color();
        String strokeColor = sdkConfig.getTest_result_button_stroke_color();
        int parsedBackgroundColor = Color.parseColor(backgroundColor);
        int parsedStrokeColor = Color.parseColor(strokeColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(parsedBackgroundColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, parsedStrokeColor);
        this.button.setBackground(drawable);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
