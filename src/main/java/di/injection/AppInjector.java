package di.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.DispatchingAndroidInjector;

import di.Injectable;

/**
 * Fills the {@code @Inject} fields of every activity the graph knows as it is created, before its
 * own onCreate runs, and of each fragment it knows (such as the {@link ContentView} / {@link Injectable}
 * ones) before they attach.
 */
public final class AppInjector implements Application.ActivityLifecycleCallbacks {

    public final DispatchingAndroidInjector<Object> injector;

    public AppInjector(DispatchingAndroidInjector<Object> injector) {
        this.injector = injector;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        handleActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Before API 29 there is no pre-create callback; this one still comes before the screen's
        // own setup, which BaseActivity runs after super.onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            handleActivity(activity);
        }
    }

    private void handleActivity(Activity activity) {
        injector.maybeInject(activity);
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
                            injector.maybeInject(fragment);
                        }
                    }, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
