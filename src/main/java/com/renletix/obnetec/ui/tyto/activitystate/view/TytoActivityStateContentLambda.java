/*
 * Compose content for the activity-state screen as a two-argument Kotlin function taking the
 * Composer and the change flags, rendering ActivityStateRoute with the activity's view model,
 * isEnabled and a NavigateToTytoBridgeAction bound to the same activity.
 */
package com.renletix.obnetec.ui.tyto.activitystate.view;

import androidx.compose.runtime.Composer;

import app.alsaza.compose.TytoActivityStateScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TytoActivityStateContentLambda extends Lambda implements Function2 {
    public final TytoActivityStateActivity activity;
    public final boolean isEnabled;

    public TytoActivityStateContentLambda(TytoActivityStateActivity tytoActivityStateActivity, boolean isEnabled) {
        super(2);
        this.activity = tytoActivityStateActivity;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Object obj3 = obj2;
        // Flags masked with 11 giving 2, while the composer is skipping, means nothing changed, so
        // the group is skipped: flags 2 give 2 and may skip, flags 3 give 3 and always render.
        if ((((Number) obj3).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TytoActivityStateScreenKt.ActivityStateRoute(this.activity.getViewModel(), this.isEnabled, new NavigateToTytoBridgeAction(this.activity), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
