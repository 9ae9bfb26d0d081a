/*
 * Activity lifecycle listener that starts a module-restriction check each time an activity
 * resumes. The check runs through the inspector held by ZenveVoLifecycleCallbacksRegisterer, off
 * the main thread on the computation scheduler. Every other callback only null-checks its
 * arguments.
 */
package zenvevo;

import app.common.StringBuilders;
import app.callbacks2.ErrorCallbacks;
import app.juniper.ResourceDisposer;
import app.sharedpref.ActionRunnable;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class ZenveVoLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ZenveVoLifecycleCallbacksRegisterer registerer;

    public ZenveVoLifecycleCallbacks(ZenveVoLifecycleCallbacksRegisterer registerer) {
        this.registerer = registerer;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ZenveVoLifecycleCallbacksRegisterer zenveVoLifecycleCallbacksRegisterer = this.registerer;
        // Logged at VERBOSE under the registerer's tag, with the activity's simple class name,
        // before any work is scheduled.
        Timber.tag("ZenveVoLifecycleCallbacksRegisterer").log(Log.VERBOSE, StringBuilders.of("Checking module restrictions for ").append(activity.getClass().getSimpleName()).toString());
        ZenveVoInspector zenveVoInspector = zenveVoLifecycleCallbacksRegisterer.zenveVoInspector;
        // requireNonNull stops before anything is scheduled if the inspector is null. The
        // Completable is not awaited, so the check can still be running after the activity pauses.
        // Completion goes to ResourceDisposer.NO_OP and errors go to ErrorCallbacks.INSTANCE, so
        // errors do not fall through to RxJava's default error handler.
        Objects.requireNonNull(zenveVoInspector);
        // Runs the restrictions check in the background
        Completable.fromAction(new ActionRunnable(zenveVoInspector, activity, 2)).subscribeOn(Schedulers.computation()).subscribe(ResourceDisposer.NO_OP, ErrorCallbacks.INSTANCE);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
