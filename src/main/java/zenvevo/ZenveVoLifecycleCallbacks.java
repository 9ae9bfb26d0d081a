package zenvevo;

import app.common.StringBuilders;
import errors.ErrorMapper;
import app.juniper.ResourceDisposer;
import app.sharedpref.ActionRunnable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import eg0.j_2;

import java.util.Objects;

/**
 * Only onActivityResumed starts a restrictions check. The check therefore runs every time any
 * activity comes to the foreground, including returns to an existing activity.
 */
public final class ZenveVoLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ZenveVoLifecycleCallbacksRegisterer registerer;

    public ZenveVoLifecycleCallbacks(ZenveVoLifecycleCallbacksRegisterer registerer) {
        this.registerer = registerer;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        j_2.g(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        j_2.g(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        j_2.g(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        j_2.g(activity, "activity");
        ZenveVoLifecycleCallbacksRegisterer zenveVoLifecycleCallbacksRegisterer = this.registerer;
        uj0.a_2.b("ZenveVoLifecycleCallbacksRegisterer").d(2, StringBuilders.of("Checking module restrictions for ").append(activity.getClass().getSimpleName()).toString());
        ZenveVoInspector zenveVoInspector = zenveVoLifecycleCallbacksRegisterer.zenveVoInspector;
        // Throws NullPointerException here if the registerer holds no inspector, before any
        // background work starts.
        Objects.requireNonNull(zenveVoInspector);
        // Runs the restrictions check in the background
        ue0.a_2.n(new ActionRunnable(zenveVoInspector, activity, 2)).v(of0.a_2.b).t(ResourceDisposer.NO_OP, ErrorMapper.ERROR_HANDLER);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        j_2.g(activity, "activity");
        j_2.g(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        j_2.g(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        j_2.g(activity, "activity");
    }
}
