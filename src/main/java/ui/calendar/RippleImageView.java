/*
 * ImageView for calendar controls with a borderless touch-feedback background taken from the
 * theme. It fades when disabled and can be tinted with one color.
 */
package ui.calendar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.ImageView;

public final class RippleImageView extends ImageView {

    public RippleImageView(Context context) {

        super(context);
        // Prefer the app's own attribute, fall back to the framework one
        int resId = context.getResources().getIdentifier(
                "selectableItemBackgroundBorderless",
                "attr",
                context.getPackageName());
        if (resId == 0) {
            resId = android.R.attr.selectableItemBackgroundBorderless;
        }

        final TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, outValue.resourceId holds the final drawable resource, not
        // another attribute reference.
        context.getTheme().resolveAttribute(resId, outValue, true);
        setBackgroundResource(outValue.resourceId);

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view is drawn at 10% opacity instead of being hidden.
        setAlpha(enabled ? 1f : 0.1f);
    }

    public void setColor(int color) {
        // SRC_ATOP paints the color only over the image's visible pixels, so the icon keeps its
        // shape.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

}
