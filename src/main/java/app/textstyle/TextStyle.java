/*
 * Holds one immutable set of drawing attributes as a Compose VectorNode: a text, an annotation
 * list of PathNode, two optional brushes each with an alpha, and several int and float settings.
 * One constructor stores every argument as given. The other takes a bitmask, replaces each flagged
 * argument with a default and then delegates to the first. equals and hashCode both cover all
 * fourteen fields.
 */
package app.textstyle;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorNode;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;

import java.util.List;

public final class TextStyle extends VectorNode {
    public final String text;
    public final Brush brush;
    public final float alpha;
    public final Brush secondBrush;
    public final float secondAlpha;
    public final float lineHeight;
    public final int fontWeight;
    public final int fontStyle;
    public final float fontSize;
    public final float letterSpacing;
    public final List<PathNode> annotations;
    public final float shadowAlpha;
    public final int textDirection;
    public final float baselineShift;

    /**
     * Each mask bit stands for one parameter. 0x1 makes the text empty, 0x8 and 0x20 make the
     * brushes null, and 0x10 and 0x40 set the alphas to 1. 0x80 sets lineHeight to 0, 0x100 and
     * 0x200 set font weight and style to 0, 0x400 sets fontSize to 4, 0x800 sets letterSpacing to
     * 0, 0x1000 sets baselineShift to 1 and 0x2000 sets shadowAlpha to 0. Bits 0x2 and 0x4 are not
     * tested, so annotations and textDirection are always used as passed.
     */
    public TextStyle(String text, List annotations, int textDirection, Brush brush, float alpha, Brush secondBrush,
            float secondAlpha, float lineHeight, int fontWeight, int fontStyle, float fontSize, float letterSpacing,
            float baselineShift, float shadowAlpha, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x18 keeps the given text but stores a null brush and an alpha of 1.0,
        // whatever those arguments were.
        this((mask & 1) != 0 ? "" : text, annotations, textDirection, (mask & 8) != 0 ? null : brush,
                (mask & 0x10) != 0 ? 1.0F : alpha, (mask & 0x20) != 0 ? null : secondBrush,
                (mask & 0x40) != 0 ? 1.0F : secondAlpha, (mask & 0x80) != 0 ? 0.0F : lineHeight,
                (mask & 0x100) != 0 ? defaultStyleValue() : fontWeight,
                (mask & 0x200) != 0 ? defaultStyleValue() : fontStyle,
                (mask & 0x400) != 0 ? 4.0F : fontSize, (mask & 0x800) != 0 ? 0.0F : letterSpacing,
                (mask & 0x1000) != 0 ? 1.0F : baselineShift, (mask & 0x2000) != 0 ? 0.0F : shadowAlpha, null);
    }

    // Touches the shared default so its class gets initialized; the value used is always 0.
    private static int defaultStyleValue() {
        int defaultValue = StyleDefaults.defaultStyle;
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && TextStyle.class == other.getClass()) {
            TextStyle textStyle = (TextStyle) other;
            if (!Intrinsics.areEqual(this.text, textStyle.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.brush, textStyle.brush)) {
                return false;
            }
            // Floats are compared with !=, so a NaN in any float field makes a style unequal to a
            // copy of itself, while 0.0 and -0.0 count as equal.
            if (this.alpha != textStyle.alpha) {
                return false;
            }
            if (!Intrinsics.areEqual(this.secondBrush, textStyle.secondBrush)) {
                return false;
            }
            if (this.secondAlpha != textStyle.secondAlpha) {
                return false;
            }
            if (this.lineHeight != textStyle.lineHeight) {
                return false;
            }
            StrokeCap.Companion fontWeightType = StrokeCap.Companion;
            if (this.fontWeight != textStyle.fontWeight) {
                return false;
            }
            StrokeJoin.Companion fontStyleType = StrokeJoin.Companion;
            if (this.fontStyle != textStyle.fontStyle) {
                return false;
            }
            if (this.fontSize != textStyle.fontSize) {
                return false;
            }
            if (this.letterSpacing != textStyle.letterSpacing) {
                return false;
            }
            if (this.baselineShift != textStyle.baselineShift) {
                return false;
            }
            if (this.shadowAlpha != textStyle.shadowAlpha) {
                return false;
            }
            PathFillType.Companion directionType = PathFillType.Companion;
            // textDirection and the annotation list are checked last, and the lists are compared
            // null-safely with their own equals.
            return this.textDirection == textStyle.textDirection
                    && Intrinsics.areEqual(this.annotations, textStyle.annotations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // text is dereferenced here, so hashCode throws if a style was built with null text
        // through the plain constructor.
        int textHash = this.text.hashCode() * 31;
        // The running hash takes text, annotations, brush, alpha and then the rest of the fields
        // in turn, multiplied by 31 between steps. A null brush adds 0.
        int annotationsHash = ViewUtils.combineHash(this.annotations, textHash, 31);
        Brush brush = this.brush;
        int brushHash = (annotationsHash + (brush != null ? brush.hashCode() : 0)) * 31;
        int alphaHash = ViewUtils.combineHash(this.alpha, brushHash, 31);
        Brush brush2 = this.secondBrush;
        int secondBrushHash = (alphaHash + (brush2 != null ? brush2.hashCode() : 0)) * 31;
        int secondAlphaHash = ViewUtils.combineHash(this.secondAlpha, secondBrushHash, 31);
        int lineHeightHash = ViewUtils.combineHash(this.lineHeight, secondAlphaHash, 31);
        StrokeCap.Companion fontWeightType = StrokeCap.Companion;
        StrokeJoin.Companion fontStyleType = StrokeJoin.Companion;
        // fontWeight and fontStyle are folded in inline as ((h + fontWeight) * 31 + fontStyle) *
        // 31, before fontSize is combined.
        int fontSizeHash = ViewUtils.combineHash(this.fontSize, ((lineHeightHash + this.fontWeight) * 31 + this.fontStyle) * 31, 31);
        int letterSpacingHash = ViewUtils.combineHash(this.letterSpacing, fontSizeHash, 31);
        int baselineShiftHash = ViewUtils.combineHash(this.baselineShift, letterSpacingHash, 31);
        int shadowAlphaHash = ViewUtils.combineHash(this.shadowAlpha, baselineShiftHash, 31);
        PathFillType.Companion directionType = PathFillType.Companion;
        // textDirection is added last, with no further multiply.
        return shadowAlphaHash + this.textDirection;
    }

    /**
     * Assigns every argument unchanged, with no null or range checks. The mask constructor is the
     * path that supplies defaults.
     */
    public TextStyle(String str, List list, int i2, Brush brush, float f2, Brush brush2, float f3, float f4, int i3, int i4, float f5, float f6, float f7, float f8, DefaultConstructorMarker defaultConstructorMarker) {
        super(null);
        this.text = str;
        this.annotations = list;
        this.textDirection = i2;
        this.brush = brush;
        this.alpha = f2;
        this.secondBrush = brush2;
        this.secondAlpha = f3;
        this.lineHeight = f4;
        this.fontWeight = i3;
        this.fontStyle = i4;
        this.fontSize = f5;
        this.letterSpacing = f6;
        this.baselineShift = f7;
        this.shadowAlpha = f8;
    }
}
