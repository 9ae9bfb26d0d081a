/*
 * Holds the two 3x3 matrices used by the Oklab color conversion, a shared row helper, and the
 * factory that builds a Compose TwoWayConverter. That converter pairs ColorToOklab with an
 * OklabToColor for a chosen color space.
 */
package color;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.AnimationVector4D;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

public final class OklabMatrices {
    public static final OklabConverterFactory converterFactory = OklabConverterFactory.INSTANCE;
    /**
     * Both matrices are stored column-major: entry (row, col) sits at index row + 3 * col, which
     * is how multiplyRow reads them.
     */
    public static final float[] LINEAR_SRGB_TO_LMS = new float[]{0.80405736f, 0.026893456f, 0.04586542f, 0.3188387f, 0.9319606f, 0.26299807f, -0.11419419f, 0.05105356f, 0.83999807f};
    public static final float[] LMS_TO_LINEAR_SRGB = new float[]{1.2485008f, -0.032856926f, -0.057883114f, -0.48331892f, 1.1044513f, -0.3194066f, 0.19910365f, -0.07159331f, 1.202023f};

    /**
     * Returns the single shared factory after rejecting a null receiver; callers apply it to a
     * ColorSpace to get a converter.
     */
    public static final kotlin.jvm.functions.Function1<ColorSpace, TwoWayConverter<Color, AnimationVector4D>> oklabConverter(Color.Companion $this$oklabConverter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$oklabConverter, "<this>");
        return converterFactory;
    }

    // Multiplies the vector (f1, f2, f3) by the given column of a 3x3 matrix.
    public static final float multiplyRow(int row, float f1, float f2, float f3, float[] matrix) {
        // Returns component row of matrix times vector; e.g. row 0 of LINEAR_SRGB_TO_LMS weights
        // the inputs by 0.80405736, 0.3188387 and -0.11419419.
        return (f1 * matrix[row]) + (f2 * matrix[row + 3]) + (f3 * matrix[row + 6]);
    }

    public static final class OklabConverterFactory extends kotlin.jvm.internal.Lambda<TwoWayConverter<Color, AnimationVector4D>> implements kotlin.jvm.functions.Function1<ColorSpace, TwoWayConverter<Color, AnimationVector4D>> {
        public static final OklabConverterFactory INSTANCE = new OklabConverterFactory();

        public OklabConverterFactory() {
            super(1);
        }

        @Override
        public final TwoWayConverter<Color, AnimationVector4D> invoke(ColorSpace colorSpace) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
            // Each call builds a new converter; the forward function is shared, while the inverse
            // keeps colorSpace as its output space.
            return VectorConvertersKt.TwoWayConverter(ColorToOklab.INSTANCE, new OklabToColor(colorSpace));
        }
    }
}
