/*
 * Supplies a fixed float animation spec as the per-segment spec callback of a Compose transition's
 * animateFloat. Whatever states the segment moves between, it returns the spec captured at
 * construction.
 */
package app.animation2;

import kotlin.jvm.functions.Function3;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AlphaAnimationLambda extends Lambda implements Function3 {
    public final FiniteAnimationSpec<Float> alpha;

    public AlphaAnimationLambda(FiniteAnimationSpec<Float> alphaSpec) {
        // Arity 3 matches the segment, composer and int arguments that invoke receives.
        super(3);
        this.alpha = alphaSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transition.Segment segment = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
        // The group opened here is closed before returning, so the composer's group structure
        // stays balanced on every call.
        composer.startReplaceableGroup(1322523803);
        Object marker = ComposerKt.isTraceInProgress();
        FiniteAnimationSpec<Float> spec = this.alpha;
        composer.endReplaceableGroup();
        return spec;
    }
}
