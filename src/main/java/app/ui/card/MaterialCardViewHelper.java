/*
 * Keeps the drawables that paint a MaterialCardView and the insets around them. A single
 * ShapeAppearanceModel, built in the constructor from the style's corner radius, is passed by
 * setShapeAppearanceModel to the background, the border and, once it exists, the ripple mask, so
 * all of them keep the same shape. The foreground is the border alone, or, for a clickable card, a
 * lazily built layer of ripple, border and checked icon. When the card uses compat padding, the
 * background and foreground are wrapped in ForegroundInsetDrawable, with insets taken from the
 * maximum elevation plus, when shouldAddCornerPadding is true, the corner inset from getMaxInset.
 */
package app.ui.card;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.WeakHashMap;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class MaterialCardViewHelper {
    /**
     * About 0.707; 1 - cos45 is the share of a rounded corner's radius that the arc keeps away
     * from a 45° diagonal.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0d));
    /**
     * An empty placeholder used for the checked icon on API 28 and below; on newer APIs it is
     * null.
     */
    public static final ColorDrawable compatBackground = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public final MaterialShapeDrawable backgroundDrawable;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    /**
     * Built once by getCheckedLayerDrawable; layer 2 holds the checked icon under the
     * checked-layer id.
     */
    public LayerDrawable checkedLayer;
    public final MaterialCardView cardView;
    public Drawable foregroundDrawable;
    public boolean hasPendingUpdate;
    public final MaterialShapeDrawable borderDrawable;
    /**
     * Both are subtracted when sizing the icon's far side in updateCheckedLayerInsets, and
     * contentPaddingStart is also the icon's margin on its gravity side.
     */
    public int contentPaddingStart;
    public int contentPaddingEnd;
    public int strokeWidth;
    /**
     * The base that updateContentPadding adds the corner offset to on all four sides.
     */
    public final Rect shadowBounds = new Rect();
    /**
     * When true, updateBackground leaves the card's background alone and only rewraps the
     * foreground.
     */
    public boolean backgroundSet = false;

    public MaterialCardViewHelper(MaterialCardView cardView, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.cardView = cardView;
        this.backgroundDrawable = new MaterialShapeDrawable(cardView.getContext(), attrs, defStyleAttr, defStyleRes);
        this.backgroundDrawable.initializeElevationOverlay(cardView.getContext());
        this.backgroundDrawable.initializeShadow();
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel.Builder(this.backgroundDrawable.drawableState.shapeAppearanceModel);
        // Read with the CardView styleable. Only the corner radius is taken, and only when it is
        // set; otherwise the corners keep the shape from the MaterialShapeDrawable attributes.
        TypedArray attributes = cardView.getContext().obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, R.style.CardView);
        int cornerRadius = R.styleable.CardView_cardCornerRadius;
        if (attributes.hasValue(cornerRadius)) {
            shapeAppearanceModelBuilder.setAllCornerSizes(attributes.getDimension(cornerRadius, 0.0f));
        }
        // Created before setShapeAppearanceModel so that the border receives the same model; the
        // ripple mask does not exist yet and gets the model when getCheckedLayerDrawable builds
        // it.
        this.borderDrawable = new MaterialShapeDrawable();
        setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceModelBuilder));
        attributes.recycle();
    }

    public final void setCardBackgroundColor(ColorStateList color) {
        this.backgroundDrawable.setFillColor(color);
    }

    /**
     * Returns the largest corner inset of the four corners; each corner's treatment comes from the
     * model, and its size is resolved against the background's current bounds.
     */
    public final float getMaxInset() {
        MaterialShapeDrawable background = this.backgroundDrawable;
        ShapeAppearanceModel model = this.shapeAppearanceModel;
        float max = Math.max(getEdgeInset(model.topLeftCorner, background.getTopLeftCornerResolvedSize()), getEdgeInset(model.topRightCorner, background.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(background.getBoundsAsRectF())));
        float maxInset = Math.max(max, getEdgeInset(model.bottomRightCorner, background.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(background.getBoundsAsRectF())));
        return Math.max(maxInset, getEdgeInset(model.bottomLeftCorner, background.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(background.getBoundsAsRectF())));
    }

    /**
     * True only when the card prevents corner overlap, uses compat padding and has a round-rect
     * background.
     */
    public final boolean shouldAddCornerPadding() {
        boolean isPaddingPrevented = this.cardView.getPreventCornerOverlap() && this.backgroundDrawable.isRoundRect() && this.cardView.getUseCompatPadding();
        return isPaddingPrevented;
    }

    /**
     * A rounded corner insets by (1 - cos45) × size, so size 16 gives about 4.69. A cut corner
     * insets by half its size, so 16 gives 8. Any other treatment gives 0.
     */
    public final float getEdgeInset(CornerTreatment edgeTreatment, float cornerSize) {
        return edgeTreatment instanceof RoundedCornerTreatment ? (float) ((1.0d - cos45) * cornerSize) : edgeTreatment instanceof CutCornerTreatment ? cornerSize / 2.0f : 0.0f;
    }

    /**
     * A clickable card gets the ripple, border and icon layer; otherwise only the border is drawn
     * on top.
     */
    public final void updateForeground() {
        Drawable oldForeground = this.foregroundDrawable;
        Drawable newForeground;
        if (this.cardView.isClickable()) {
            newForeground = getCheckedLayerDrawable();
        } else {
            newForeground = this.borderDrawable;
        }
        this.foregroundDrawable = newForeground;
        // Nothing changes when the same drawable instance is chosen again. On API 23 and above, an
        // existing inset foreground keeps its insets and only has its inner drawable swapped.
        if (oldForeground != this.foregroundDrawable) {
            if (Build.VERSION.SDK_INT < 23 || !(this.cardView.getForeground() instanceof InsetDrawable)) {
                this.cardView.setForeground(wrapWithInsets(newForeground));
            } else {
                ((InsetDrawable) this.cardView.getForeground()).setDrawable(newForeground);
            }
        }
    }

    /**
     * The ripple and the layer are each built once and then reused, so a later change to the
     * ripple color must go through updateRippleColor. The mask uses the shape model current at
     * that moment.
     */
    public final Drawable getCheckedLayerDrawable() {
        if (this.rippleDrawable == null) {
            int[] stateSet = RippleUtils.PRESSED_STATE_SET;
            this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
            ColorStateList rippleColor = this.rippleColor;
            MaterialShapeDrawable rippleMask = this.rippleMask;
            this.rippleDrawable = new RippleDrawable(rippleColor, null, rippleMask);
        }
        if (this.checkedLayer == null) {
            this.checkedLayer = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.borderDrawable, this.checkedIcon});
            this.checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.checkedLayer;
    }

    /**
     * Without compat padding the insets are 0. With it, for example, a maximum elevation of 4 and
     * no corner inset gives a vertical inset of ceil(6) = 6 and a horizontal inset of 4.
     */
    public final Drawable wrapWithInsets(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        boolean isUsingCompat = this.cardView.getUseCompatPadding();
        if (isUsingCompat) {
            verticalInset = (int) Math.ceil(getMaxShadowSize());
            float maxWithInsets = this.cardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxInset() : 0.0f);
            horizontalInset = (int) Math.ceil(maxWithInsets);
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new ForegroundInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * The shadow extends 1.5 times the maximum elevation, plus the corner inset when corner
     * padding applies.
     */
    public final float getMaxShadowSize() {
        float maxInset = this.shouldAddCornerPadding() ? this.getMaxInset() : 0.0f;
        float maxShadowSize = (this.cardView.getMaxCardElevation() * 1.5f) + maxInset;
        return maxShadowSize;
    }

    /**
     * Places the checked icon, layer 2, in a corner picked by gravity. The gravity side gets
     * contentPaddingStart, and the opposite side gets whatever is left of the span. For example,
     * topInset 200, paddings 16 and 16, h 0 and end gravity give a start inset of 168 and an end
     * inset of 16. Nothing happens before the layer exists.
     */
    public final void updateCheckedLayerInsets(int topInset, int bottomInset) {
        if (this.checkedLayer != null) {
            boolean isUsingCompat = this.cardView.getUseCompatPadding();
            int w = 0;
            int h = 0;
            // With compat padding, twice the shadow and elevation sizes are also taken off the far
            // sides, so the icon stays inside the padded card.
            if (isUsingCompat) {
                w = (int) Math.ceil(getMaxShadowSize() * 2.0f);
                h = (int) Math.ceil((this.cardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxInset() : 0.0f)) * 2.0f);
            }
            int iconGravity = this.gravity;
            // 8388613 is Gravity.END, 80 is Gravity.BOTTOM
            boolean isEndGravity = (iconGravity & 8388613) == 8388613;
            int startInset = isEndGravity ? (((topInset - this.contentPaddingStart) - this.contentPaddingEnd) - h) : this.contentPaddingStart;
            boolean isBottomGravity = (iconGravity & 80) == 80;
            int bottom = isBottomGravity ? this.contentPaddingStart : (((bottomInset - this.contentPaddingStart) - this.contentPaddingEnd) - w);
            int endInset = isEndGravity ? this.contentPaddingStart : (((topInset - this.contentPaddingStart) - this.contentPaddingEnd) - h);
            int top = isBottomGravity ? (((bottomInset - this.contentPaddingStart) - this.contentPaddingEnd) - w) : this.contentPaddingStart;
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
            int left;
            int right;
            // In right-to-left layout (direction 1), start and end swap to right and left.
            if (ViewCompat.getLayoutDirection(this.cardView) == 1) {
                left = endInset;
                right = startInset;
            } else {
                left = startInset;
                right = endInset;
            }
            this.checkedLayer.setLayerInset(2, left, top, right, bottom);
        }
    }

    /**
     * A null icon is replaced by the compat placeholder, so the layer always has something in slot
     * 2 on API 28 and below.
     */
    public final void setCheckedIcon(Drawable checkedIcon) {
        boolean isChecked = false;
        if (checkedIcon != null) {
            // mutate keeps the tint and alpha from changing other users of the same drawable.
            this.checkedIcon = DrawableCompat.wrap(checkedIcon).mutate();
            DrawableCompat.setTintList(this.checkedIcon, this.checkedIconTint);
            if (this.cardView.checked) {
                isChecked = true;
            }
            Drawable icon = this.checkedIcon;
            if (icon != null) {
                // An unchecked card keeps the icon in the layer but fully transparent (alpha 0),
                // so checking it later needs only a new alpha value.
                icon.setAlpha(isChecked ? 255 : 0);
            }
        } else {
            this.checkedIcon = compatBackground;
        }
        LayerDrawable checkedLayerDrawable = this.checkedLayer;
        // Updates the existing layer in place; before the layer exists, the icon is simply picked
        // up when the layer is built.
        if (checkedLayerDrawable != null) {
            checkedLayerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    /**
     * The foreground is always rewrapped, so any inset change reaches it even when the background
     * was set from outside.
     */
    public final void updateBackground() {
        if (!this.backgroundSet) {
            this.cardView.setBackgroundInternal(wrapWithInsets(this.backgroundDrawable));
        }
        this.cardView.setForeground(wrapWithInsets(this.foregroundDrawable));
    }

    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        this.backgroundDrawable.setShapeAppearanceModel(model);
        // Bitmap shadow drawing is turned on only for shapes that are not round rects.
        this.backgroundDrawable.shadowBitmapDrawingEnable = !this.backgroundDrawable.isRoundRect();
        MaterialShapeDrawable borderDrawable = this.borderDrawable;
        // The null checks let this run from the constructor and before the ripple mask exists.
        if (borderDrawable != null) {
            borderDrawable.setShapeAppearanceModel(model);
        }
        MaterialShapeDrawable rippleMask = this.rippleMask;
        if (rippleMask != null) {
            rippleMask.setShapeAppearanceModel(model);
        }
    }

    /**
     * Wraps card drawables with insets and adds nothing to the card's own layout.
     */
    public static final class ForegroundInsetDrawable extends InsetDrawable {
        @Override
        public final boolean getPadding(Rect padding) {
            return false;
        }

        public ForegroundInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
            super(drawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        /**
         * Reports no minimum size, so the wrapped drawable cannot raise the card's suggested
         * minimum width or height.
         */
        @Override
        public final int getMinimumWidth() {
            return -1;
        }

        @Override
        public final int getMinimumHeight() {
            return -1;
        }
    }

    /**
     * Takes the current width and color; call it again after either one changes.
     */
    public final void updateStroke() {
        this.borderDrawable.setStroke(this.strokeWidth, this.strokeColor);
    }

    public final void updateContentPadding() {
        boolean preventCornerOverlap = this.cardView.getPreventCornerOverlap();
        MaterialCardView cv = this.cardView;
        // The corner inset counts when the card prevents overlap on a non-round shape, or when
        // shouldAddCornerPadding holds.
        float minPadding = (preventCornerOverlap && !this.backgroundDrawable.isRoundRect() || this.shouldAddCornerPadding()) ? this.getMaxInset() : 0.0f;
        float parentPadding = 0.0f;
        if (preventCornerOverlap && cv.getUseCompatPadding()) {
            // The corner padding from the card's own radius is subtracted. For example, a rounded
            // radius of 16 with compat padding gives about 4.69 − 4.69 = 0, while a cut corner of
            // 16 without compat padding gives 8 − 0 = 8.
            parentPadding = (float) ((1.0d - cos45) * cv.getCardViewRadius());
        }
        // The cast truncates the offset, so 4.9 becomes 4.
        int horizontalOffset = (int) (minPadding - parentPadding);
        CardView cardView = this.cardView;
        Rect shadowBounds = this.shadowBounds;
        // The same offset is added to every side of shadowBounds, and CardView is then asked to
        // apply the new padding.
        cardView.mContentPadding.set(shadowBounds.left + horizontalOffset, shadowBounds.top + horizontalOffset, shadowBounds.right + horizontalOffset, shadowBounds.bottom + horizontalOffset);
        CardView.IMPL.updatePadding(cardView.mCardViewDelegate);
    }

    /**
     * Recolors only a ripple that already exists; one built later reads rippleColor when it is
     * created.
     */
    public final void updateRippleColor() {
        int[] stateSet = RippleUtils.PRESSED_STATE_SET;
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null) {
            rippleDrawable.setColor(this.rippleColor);
        }
    }

    public MaterialShapeDrawable rippleMask;
    public RippleDrawable rippleDrawable;
    /**
     * The single model shared by the background, the border and the ripple mask; set it only
     * through setShapeAppearanceModel so all three stay in step.
     */
    public ShapeAppearanceModel shapeAppearanceModel;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    /**
     * The checked icon's gravity bits, tested for end and bottom in updateCheckedLayerInsets.
     */
    public int gravity;
}
