/*
 * Observer for SplashActivity live data that picks its action by variant and ignores the emitted
 * value. Variant 0 goes to the onboarding destination with a bundle that marks the splash as the
 * source, adds the deep-link flag when the view model says so, then finishes the splash. Other
 * variants read the launch intent and resolve its link on the io scheduler. The result goes to a
 * DocumentConsumer on the main thread, and the subscription is registered in the view model's
 * disposables.
 */
package app.startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.callbacks2.ErrorCallbacks;
import app.customer2.DocumentConsumer;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import io.reactivex.Single;

import com.renletix.obnetec.ui.onboarding.OnBoardingActivity;
import com.renletix.obnetec.ui.splash.SplashActivity;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SplashRouteObserver implements Observer {

    public final int variant;

    public final SplashActivity activity;

    public SplashRouteObserver(final SplashActivity activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        // variant 0 opens the onboarding screen, any other variant resolves the incoming deep link
        switch (variant) {
            case 0: {
                SplashActivity activity = this.activity;
                Bundle bundle = new Bundle();
                SplashViewModel viewModel = activity.viewModel;
                // The view model may still be null here; the flag is then left out, and the
                // onboarding screen gets no deep-link marker.
                if (viewModel != null && viewModel.fromDeepLink) {
                    bundle.putBoolean("NAVIGATION_VIA_DEEP_LINK", true);
                }
                bundle.putSerializable("NAVIGATION_SOURCE", OnBoardingActivity.NavigationSource.SPLASH_SCREEN);
                activity.navigator.navigateTo(activity, Destination.ON_BOARDING_SCREEN, bundle);
                activity.finish();
                return;
            }
            default: {
                SplashActivity activity = this.activity;
                Intent intent = activity.getIntent();
                SplashViewModel viewModel = activity.viewModel;
                Uri uri = viewModel.extractUri(intent);
                CompositeDisposable disposables = viewModel.disposables;
                Single single = viewModel.linkResolver.resolve(uri)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                DocumentConsumer consumer = new DocumentConsumer(viewModel, intent, activity, 1);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, ErrorCallbacks.INSTANCE);
                single.subscribe(observer);
                // Adding the observer to disposables ties the pending resolution to the view
                // model, so onCleared cancels it.
                disposables.add(observer);
                return;
            }
        }
    }
}
