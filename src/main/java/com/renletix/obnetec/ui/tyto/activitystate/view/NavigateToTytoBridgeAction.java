/*
 * Zero-argument Kotlin function that, when invoked, sends the held activity to
 * Destination.TYTO_BRIDGE_STRONG through that activity's navigation manager. It passes a bundle
 * with CLOSE_ON_NAVIGATION set to true, and TytoActivityStateContentLambda builds one as the
 * route's navigation callback.
 */
package com.renletix.obnetec.ui.tyto.activitystate.view;

import android.os.Bundle;

import app.navigation3.Destination;
import app.navigation3.NavigationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToTytoBridgeAction extends Lambda implements Function0 {
    public final TytoActivityStateActivity activity;

    public NavigateToTytoBridgeAction(TytoActivityStateActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TytoActivityStateActivity activity = this.activity;
        NavigationManager navigationManager = activity.navigationManager;
        // navigationManager is a late-initialized property, and reading it unset makes the helper
        // throw UninitializedPropertyAccessException naming it, so the throw after it is never
        // reached.
        if (navigationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
            throw null;
        }
        Destination destination = Destination.TYTO_BRIDGE_STRONG;
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_ON_NAVIGATION", true);
        navigationManager.navigateTo(activity, destination, bundle);
        return Unit.INSTANCE;
    }
}
