/*
 * On each event, reads the push contract's enabled state as a Single and subscribes to it on
 * behalf of the activity's view model. The Disposable is kept in the view model's
 * CompositeDisposable. Each event adds another subscription, and none is removed here.
 */
package ui.belvolor;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import app.password.DispatchingConsumer;
import io.reactivex.Single;
import app.telemetry.ActionRunnable;

import io.reactivex.internal.operators.maybe.MaybeFromSingle;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public final class SubscriptionObserver implements Observer {
    public final FlutterBelvoLorFiltersActivity f$0;

    public SubscriptionObserver(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity) {
        this.f$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.f$0;
        Unit unit = (Unit) obj;
        FlutterBelvoLorFiltersActivity.Companion companion = FlutterBelvoLorFiltersActivity.Companion;
        FlutterBelvoLorFiltersViewModel viewModel2 = flutterBelvoLorFiltersActivity.getViewModel();
        CompositeDisposable disposables = viewModel2.disposables;
        Single enabledState = viewModel2.pushRegistrationViewModel.getEnabledState();
        Objects.requireNonNull(enabledState);
        // ignoreElement drops the Single's value and keeps only success or failure. The work runs
        // on the io scheduler and the callbacks run on the main thread. Completion goes to
        // ActionRunnable and errors go to DispatchingConsumer, both bound to the view model.
        disposables.add(new MaybeFromSingle<>(enabledState).ignoreElement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionRunnable(viewModel2, 6), new DispatchingConsumer(viewModel2, 5)));
    }
}
