package app.animation2;

import dg0.q_2;

import animation.x0_2;
import animation.x_2;

import eg0.Intrinsics;
import eg0.Lambda;

import f0.Composer;
import f0.p_2;
import f0.p_2$b;

/**
 * Returns the same stored spec for every segment; the segment is only null-checked.
 */
public final class AlphaAnimationLambda extends Lambda implements q_2 {
    public final x_2<Float> alpha;

    public AlphaAnimationLambda(x_2<Float> alphaSpec) {
        super(3);
        this.alpha = alphaSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        x0_2.a_2 segment = (x0_2.a_2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Throws when the segment is null.
        Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
        composer.e(1322523803);
        p_2$b marker = p_2.a_5;
        x_2<Float> spec = this.alpha;
        composer.M();
        return spec;
    }
}
