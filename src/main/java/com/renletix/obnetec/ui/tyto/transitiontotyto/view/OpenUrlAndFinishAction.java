/*
 * One-argument Kotlin function that opens a URL through Analytics.openUrl with the transition
 * activity as context, then finishes that activity.
 */
package com.renletix.obnetec.ui.tyto.transitiontotyto.view;

import android.app.Activity;

import app.common2.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlAndFinishAction extends Lambda implements Function1 {
    public final TransitionToTytoWithFamilyActivity activity;

    public OpenUrlAndFinishAction(TransitionToTytoWithFamilyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        // A null URL throws here, before anything is opened or finished.
        Intrinsics.checkNotNullParameter(url, "url");
        Activity activity = this.activity;
        Analytics.openUrl(url, activity);
        activity.finish();
        return Unit.INSTANCE;
    }
}
