/*
 * RxJava consumer whose kind selects one of three handlers that update a DetailViewModel. Kind 0
 * takes a pair of flags and decides whether the warning shows, asking the navigator in one case;
 * kind 1 handles a failure of that navigator request. Any other kind reacts to a CouchbaseManager
 * connection state, either raising an error or recording the load state and forwarding it to
 * stateSubject.
 */
package app.detail2;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import app.couchbase.CouchbaseManager;
import app.errordialog.ErrorDialogAction;
import app.juniper.AuthErrorCode;
import app.juniper.JuniperSession;
import io.reactivex.Single;

import com.renletix.obnetec.network.JuniperException;

import kotlin.Pair;

import timber.log.Timber;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;

public final class ResultConsumer implements Consumer {

    public final DetailViewModel viewModel;
    public final int kind;
    public ResultConsumer(DetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        DetailViewModel viewModel;
        Single observableObligation;
        MutableLiveData<Boolean> isWarningVisible;
        ConsumerSingleObserver observer;
        switch(this.kind) {
            case 0:
                viewModel = this.viewModel;
                Pair<Boolean, Boolean> eventPair = (Pair<Boolean, Boolean>) value;
                Objects.requireNonNull(viewModel);
                // A true first flag shows the warning at once; otherwise a false second flag
                // defers to the navigator and a true one hides it. Example: (false, true) hides
                // the warning, (false, false) asks the navigator.
                if (eventPair.getFirst()) {
                    viewModel.isWarningVisible.setValue(Boolean.TRUE);
                } else if (!eventPair.getSecond()) {
                    observableObligation = viewModel.navigator.shouldShowWarning();
                    isWarningVisible = viewModel.isWarningVisible;
                    // The navigator's answer is written to isWarningVisible as a Boolean, and a
                    // failure comes back to this class with kind 1.
                    observer = new ConsumerSingleObserver(new LiveDataSetter(isWarningVisible, 1), new ResultConsumer(viewModel, 1));
                    observableObligation.subscribe(observer);
                    // Added after subscribing, so the pending request is held in disposables with
                    // the view model's other subscriptions.
                    viewModel.disposables.add(observer);
                } else {
                    viewModel.isWarningVisible.setValue(Boolean.FALSE);
                }
                return;
            case 1:
                viewModel = this.viewModel;
                Throwable throwable = (Throwable) value;
                // The error goes out with a dismiss-only dialog action and the warning is then
                // hidden, so a failed check leaves it hidden.
                viewModel.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
                viewModel.isWarningVisible.setValue(Boolean.FALSE);
                return;
            default:
                viewModel = this.viewModel;
                CouchbaseManager.ConnectionState connectionState = (CouchbaseManager.ConnectionState) value;
                Objects.requireNonNull(viewModel);
                if (connectionState == CouchbaseManager.ConnectionState.ERROR) {
                    // An ERROR state raises an auth error only while the session is ACTIVE;
                    // otherwise it is just logged.
                    if (viewModel.appConfigProvider.getSession().state == JuniperSession.SessionState.ACTIVE) {
                        viewModel.handleError(new JuniperException(AuthErrorCode.UNKNOWN), ErrorDialogAction.DISMISS_ONLY);
                    }
                    else {
                        Timber.tag("TimelineActivityViewModel").log(Log.INFO, "Couchbase juniper error received but ignoring it since session isn't active");
                    }
                } else {
                    // sets hasLoaded to true if idle
                    viewModel.hasLoaded = connectionState.equals(CouchbaseManager.ConnectionState.IDLE);
                    // Only non-ERROR states are forwarded, and hasLoaded is already set before the
                    // emission.
                    viewModel.stateSubject.onNext(connectionState);
                }
        }
    }
}
