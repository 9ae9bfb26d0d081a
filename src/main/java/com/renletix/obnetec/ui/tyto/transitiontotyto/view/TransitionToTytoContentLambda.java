/*
 * Compose content for the transition screen as a two-argument Kotlin function taking the Composer
 * and the change flags. Unless Compose may skip, it renders TransitionToTytoWithFamilyRoute with
 * the activity's view model, isEnabled and an OpenUrlAndFinishAction, so a URL chosen on that
 * screen is opened and the activity closes.
 */
package com.renletix.obnetec.ui.tyto.transitiontotyto.view;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.tyto.transition.TransitionToTytoWithFamilyScreenKt;

public final class TransitionToTytoContentLambda extends Lambda implements Function2 {
    public final TransitionToTytoWithFamilyActivity activity;
    public final boolean isEnabled;

    public TransitionToTytoContentLambda(TransitionToTytoWithFamilyActivity transitionToTytoWithFamilyActivity, boolean isEnabled) {
        super(2);
        this.activity = transitionToTytoWithFamilyActivity;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Object obj3 = obj2;
        // Flags masked with 11 giving 2, while the composer is skipping, means no input changed:
        // flags 2 give 2 and may skip, flags 3 give 3 and always render.
        if ((((Number) obj3).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new OpenUrlAndFinishAction is built on each composition that is not skipped.
            TransitionToTytoWithFamilyScreenKt.TransitionToTytoWithFamilyRoute(this.activity.getViewModel(), this.isEnabled, new OpenUrlAndFinishAction(this.activity), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
