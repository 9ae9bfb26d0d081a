/*
 * Text view that applies a line height from Material attributes when the theme flag
 * textAppearanceLineHeightEnabled is true or absent. At construction, it first looks for a line
 * height among the view's own attributes. Only if none is set does it take the line height of the
 * referenced text appearance. setTextAppearance reapplies that appearance's line height after the
 * superclass call. resolveLineHeight is the shared lookup: it tries android:lineHeight before
 * lineHeight and follows theme attribute references.
 */
package widget.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context) {
        this(context, null);
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with any Material theme overlay before the superclass sees it, so
        // styled attributes resolve against the overlay.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        this.applyLineHeightAttributes(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes reaches only the overlay and the attribute lookups, because the superclass
        // call takes three arguments.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        this.applyLineHeightAttributes(attrs, defStyleAttr, defStyleRes);
    }

    public final void applyLineHeightAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = this.getContext();
        // The default is true, so a theme that does not define the flag still gets line heights
        // applied.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
            int lineHeight = resolveLineHeight(context, a, new int[]{R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight});
            // Recycled before any second lookup, since a TypedArray must not be read after
            // recycle.
            a.recycle();
            // Any value other than the -1 sentinel counts as set, so an explicit view line height
            // stops the text appearance's from being applied.
            boolean lineHeightSet = lineHeight != -1;
            if (!lineHeightSet) {
                // Reopened only to read the text appearance id, where -1 means none was given.
                a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
                int textAppearance = a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
                a.recycle();
                if (textAppearance != -1) {
                    this.applyTextAppearanceLineHeight(theme, textAppearance);
                }
            }
        }

    }

    public final void applyTextAppearanceLineHeight(Resources.Theme theme, int textAppearanceResId) {
        TypedArray a = theme.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveLineHeight(this.getContext(), a, new int[]{R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight});
        a.recycle();
        // Only non-negative heights are applied, so a -1 result leaves the current line height
        // unchanged.
        if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
        }

    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // Runs before the line height below, so that line height is the last one applied.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // Uses the theme of the passed context, not getContext().
            this.applyTextAppearanceLineHeight(context.getTheme(), resId);
        }

    }

    // Returns the first line height found among attrs, resolving theme references; -1 if none is set.
    public static int resolveLineHeight(Context context, TypedArray typedArray, int... attrs) {
        int lineHeight = -1;

        // The loop stops at the first attribute yielding a non-negative size, so order sets
        // priority: android:lineHeight of 20px and lineHeight of 30px give 20.
        for (int index = 0; lineHeight < 0 && index < attrs.length; ++index) {
            int attr = attrs[index];
            TypedValue tv = new TypedValue();
            // A theme attribute reference is resolved through the current theme.
            if (typedArray.getValue(attr, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                // tv.data holds the referenced attribute id. If the theme lacks it, the lookup
                // gives -1 and the loop moves on to the next attribute.
                TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                int resolved = a.getDimensionPixelSize(0, -1);
                a.recycle();
                lineHeight = resolved;
            } else {
                // A plain dimension is read directly, giving -1 when the attribute is missing.
                lineHeight = typedArray.getDimensionPixelSize(attr, -1);
            }
        }
        return lineHeight;
    }
}
