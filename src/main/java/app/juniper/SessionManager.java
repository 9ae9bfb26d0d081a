/*
 * Runs the local session lifecycle: a five-minute idle timer that user interactions restart, a
 * one-minute keep-alive interval, and logout when the idle timer fires. subscribe and unsubscribe
 * start and tear these down as a unit, guarded by the subscribed flag so repeated calls do
 * nothing; suspendSession and resumeSession tie them to leaving and returning to the foreground.
 * Expiry publishes TIMEOUT, then asks the logout manager to log out. The session-store
 * subscription made in the constructor lasts the object's lifetime and unsubscribe leaves it
 * alone.
 */
package app.juniper;

import android.util.Log;
import callbacks.CallbackFilter;

import dagger.Lazy;

import handlers.EventConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import subscriptions.NoOpSubscription;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class SessionManager {
    public static final Marker Marker = new Marker();
    public LambdaObserver sessionSubscription;
    /**
     * Replaced on every startIdleTimer; cancelIdleTimer disposes it but keeps the reference, so
     * the isDisposed check makes repeat calls harmless.
     */
    public LambdaObserver idleTimerSubscription;
    public LambdaObserver userInteractionSubscription;
    public final JuniperSessionStore juniperSessionHolder;
    public KeepAlive keepAlive;
    public final Lazy<LogoutDependencies> logoutMediator;
    public final SessionTimeoutHolder timeoutDispatcher;
    public final UserInteractionDispatcher userInteractionDispatcher;
    public boolean subscribed;
    /**
     * Wall-clock millis and duration of the latest idle timer, written by TimerStartAction when
     * that timer is subscribed.
     */
    public long timerStartMillis;
    public long timerDurationSeconds;
    /**
     * When the app last went to the background; a return after more than the idle timeout expires
     * the session.
     */
    public long backgroundTimestamp;
    public final long sessionTimeoutSeconds = 300L;

    public SessionManager(SessionTimeoutHolder juniperSessionTimeoutDispatcher,
                          UserInteractionDispatcher userInteractionDispatcher, KeepAlive keepAlive,
     JuniperSessionStore juniperSessionHolder, Lazy<LogoutDependencies> logoutMediator) {
        this.juniperSessionHolder = juniperSessionHolder;
        this.logoutMediator = logoutMediator;
        this.timeoutDispatcher = juniperSessionTimeoutDispatcher;
        this.userInteractionDispatcher = userInteractionDispatcher;
        this.keepAlive = keepAlive;
        this.sessionSubscription = (LambdaObserver) juniperSessionHolder.observeSession().subscribe(
                new EventConsumer(this, 13), Functions.ERROR_CONSUMER);
    }

    public final void unsubscribe() {
        if (this.subscribed) {
            Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) Clearing subscriptions..");
            this.cancelIdleTimer();
            KeepAlive keepAlive = this.keepAlive;
            // Keep-alive is disposed only when marked active with a live subscription, and active
            // is reset only on that path; disposal runs KEEP_ALIVE_DISPOSER, which logs a debug
            // line.
            if (keepAlive.active) {
                LambdaObserver timerSubscription = keepAlive.timerSubscription;
                if (timerSubscription != null && !timerSubscription.isDisposed()) {
                    LambdaObserver timerSubscriptionToDispose = keepAlive.timerSubscription;
                    Intrinsics.checkNotNull(timerSubscriptionToDispose);
                    DisposableHelper.dispose(timerSubscriptionToDispose);
                    keepAlive.active = false;
                }
            }

            LambdaObserver userInteractionSubscription = this.userInteractionSubscription;
            if (userInteractionSubscription != null && !userInteractionSubscription.isDisposed()) {
                LambdaObserver userInteractionSubscriptionDispose = this.userInteractionSubscription;
                Intrinsics.checkNotNull(userInteractionSubscriptionDispose);
                DisposableHelper.dispose(userInteractionSubscriptionDispose);
            }

            this.subscribed = false;
        }

    }

    public final void onLocalTimerExpired() {
        Timber.tag("SessionManager").log(Log.WARN, "(Juniper) Local timer expired");
        // TIMEOUT is published first, so timeout observers are notified before logout is
        // requested.
        this.timeoutDispatcher.timeoutSignal.onNext(SessionTimeoutHolder.SessionEvent.TIMEOUT);
        // The first get builds the LogoutDependencies and later calls reuse it; being lazy lets it
        // depend on this manager without a construction cycle.
        this.logoutMediator.get().logoutTracker.logout();
    }

    public final void subscribe() {
        if (!this.subscribed) {
            Timber.tag("SessionManager")
                    .log(Log.DEBUG, "(Juniper) Starting subscriptions..");
            this.subscribed = true;
            // Passing false does not cancel; no idle timer is live here because unsubscribe or the
            // first call left none.
            this.startIdleTimer(false);
            KeepAlive keepAlive = this.keepAlive;
            new KeepAliveToken();
            // One tick per 60 seconds on the io scheduler; the inner doOnLifecycle runs
            // TimerStartAction on subscribe to mark keep-alive active, the outer one runs
            // KEEP_ALIVE_DISPOSER on dispose.
            Observable keepAliveInterval = Observable.interval(60L, TimeUnit.SECONDS).observeOn(Schedulers.io());
            TimerStartAction keepAliveStart = new TimerStartAction(keepAlive);
            Action emptyAction = Functions.EMPTY_ACTION;
            ObservableDoOnLifecycle keepAliveWithStart = new ObservableDoOnLifecycle<>(keepAliveInterval, keepAliveStart, emptyAction);
            ResourceDisposer keepAliveDisposer = ResourceDisposer.KEEP_ALIVE_DISPOSER;
            Consumer emptyConsumer = Functions.emptyConsumer();
            keepAlive.timerSubscription = (LambdaObserver) new ObservableDoOnLifecycle<>(keepAliveWithStart, emptyConsumer, keepAliveDisposer)
                    .subscribe(new EventConsumer(keepAlive, 12), Functions.ERROR_CONSUMER);

            // Subscribed on the main thread but handled on the computation scheduler, so
            // SessionEventHandler and any idle-timer restart run off the main thread.
            Observable interactions = this.userInteractionDispatcher.interactionSubject
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.computation());
            Observable handledInteractions = new ObservableDoOnLifecycle<>(interactions, CallbackFilter.INTERACTION_ON_SUBSCRIBE, emptyAction)
                    .doOnNext(new SessionEventHandler(this, 0));
            this.userInteractionSubscription = (LambdaObserver) new ObservableDoOnLifecycle<>(handledInteractions, emptyConsumer, ResourceDisposer.NO_OP).subscribe();
        }

    }

    public final void startIdleTimer(boolean reset) {
        // Only callers passing true cancel first: SessionEventHandler passes true on each
        // interaction, while subscribe passes false.
        if (reset) {
            this.cancelIdleTimer();
        }

        new NoOpSubscription();
        // Emits once after 300 seconds; TimerStartAction records the start on subscribe, and the
        // emission reaches onLocalTimerExpired through SessionEventHandler on the computation
        // scheduler.
        Observable timer = Observable.timer(300L, TimeUnit.SECONDS).observeOn(Schedulers.computation()).subscribeOn(AndroidSchedulers.mainThread());
        TimerStartAction timerStart = new TimerStartAction(this);
        Observable handledTimer = new ObservableDoOnLifecycle<>(timer, timerStart, Functions.EMPTY_ACTION)
                .doOnNext(new SessionEventHandler(this, 1));

        // CHECKPOINT does nothing when run, so disposing the timer only stops it.
        ResourceDisposer timerDisposer = ResourceDisposer.CHECKPOINT;
        Consumer emptyConsumer = Functions.emptyConsumer();
        this.idleTimerSubscription = (LambdaObserver) new ObservableDoOnLifecycle<>(handledTimer, emptyConsumer, timerDisposer).subscribe();
    }

    public final void cancelIdleTimer() {
        LambdaObserver idleTimerSubscription = this.idleTimerSubscription;

        if (idleTimerSubscription != null && !idleTimerSubscription.isDisposed()) {
            LambdaObserver subscriptionToDispose = this.idleTimerSubscription;
            Intrinsics.checkNotNull(subscriptionToDispose);
            DisposableHelper.dispose(subscriptionToDispose);
        }

    }

    public final void suspendSession() {
        // The timestamp is taken before teardown, marking when the app left the foreground.
        this.backgroundTimestamp = System.currentTimeMillis();
        this.unsubscribe();
    }

    public final void resumeSession() {
        this.subscribe();
    }

    public final void expireSession() {
        // Same path as the idle timer firing: TIMEOUT, then logout.
        this.onLocalTimerExpired();
    }

    public final void updateSession(JuniperSession juniperSession) {
        this.juniperSessionHolder.setSession(juniperSession);
    }

    /** Fades the view out, then removes it from the layout. */
    public final void hide(android.view.View view) {
        // The end action runs only after the fade completes, so the view keeps its space until
        // then; the animator starts by itself without a start call.
        view.animate().alpha(0f).withEndAction(() -> view.setVisibility(android.view.View.GONE));
    }

    public static final class Marker {
        private Marker() {
        }
    }
}
