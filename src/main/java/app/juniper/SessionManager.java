package app.juniper;

import callbacks.CallbackFilter;
import callbacks.CallbackHandler;

import dagger.Lazy;

import handlers.EventConsumer;

import scheduling.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import subscriptions.NoOpSubscription;

import java.util.concurrent.TimeUnit;

/**
 * Owns the idle timer, the keep-alive timer and the interaction subscription, which subscribe and
 * unsubscribe toggle together under the subscribed flag.
 */
public final class SessionManager {
    public static final Marker Marker = new Marker();
    public cf0.m_2 sessionSubscription;
    public cf0.m_2 idleTimerSubscription;
    public cf0.m_2 userInteractionSubscription;
    public final JuniperSessionStore juniperSessionHolder;
    public KeepAlive keepAlive;
    public final Lazy<LogoutDependencies> logoutMediator;
    public final SessionTimeoutHolder timeoutDispatcher;
    public final UserInteractionDispatcher userInteractionDispatcher;
    public boolean subscribed;
    public long timerStartMillis;
    public long timerDurationSeconds;

    public SessionManager(SessionTimeoutHolder juniperSessionTimeoutDispatcher,
                          UserInteractionDispatcher userInteractionDispatcher, KeepAlive keepAlive,
     JuniperSessionStore juniperSessionHolder, Lazy<LogoutDependencies> logoutMediator) {
        this.juniperSessionHolder = juniperSessionHolder;
        this.logoutMediator = logoutMediator;
        this.timeoutDispatcher = juniperSessionTimeoutDispatcher;
        this.userInteractionDispatcher = userInteractionDispatcher;
        this.keepAlive = keepAlive;
        // Made in the constructor and never touched by unsubscribe, so it lasts as long as the
        // manager.
        this.sessionSubscription = (cf0.m_2) juniperSessionHolder.observeSession().t(
                new EventConsumer(this, 13), af0.a_2.e);
    }

    public final void unsubscribe() {
        // Guarded by subscribed, so repeated calls do nothing until subscribe runs again.
        if (this.subscribed) {
            uj0.a_2.b("SessionManager").d(3, "(Juniper) Clearing subscriptions..");
            this.cancelIdleTimer();
            KeepAlive keepAlive = this.keepAlive;
            // The keep-alive subscription is handled only after TimerStartAction has marked it
            // active.
            if (keepAlive.active) {
                cf0.m_2 timerSubscription = keepAlive.timerSubscription;
                if (timerSubscription != null && !timerSubscription.h()) {
                    cf0.m_2 timerSubscriptionToDispose = keepAlive.timerSubscription;
                    Intrinsics.checkNotNull(timerSubscriptionToDispose);
                    ze0.c_2.i(timerSubscriptionToDispose);
                    keepAlive.active = false;
                }
            }

            cf0.m_2 userInteractionSubscription = this.userInteractionSubscription;
            if (userInteractionSubscription != null && !userInteractionSubscription.h()) {
                cf0.m_2 userInteractionSubscriptionDispose = this.userInteractionSubscription;
                Intrinsics.checkNotNull(userInteractionSubscriptionDispose);
                ze0.c_2.i(userInteractionSubscriptionDispose);
            }

            this.subscribed = false;
        }

    }

    public final void onLocalTimerExpired() {
        uj0.a_2.b("SessionManager").d(5, "(Juniper) Local timer expired");
        // The TIMEOUT event goes out before logout starts, and the first call also resolves the
        // lazy LogoutDependencies.
        this.timeoutDispatcher.timeoutSignal.f(SessionTimeoutHolder.SessionEvent.TIMEOUT);
        this.logoutMediator.get().logoutTracker.logout();
    }

    public final void subscribe() {
        if (!this.subscribed) {
            uj0.a_2.b("SessionManager")
                    .d(3, "(Juniper) Starting subscriptions..");
            // Set before any timer is built, so a second subscribe does nothing until unsubscribe.
            this.subscribed = true;
            // Passing false skips cancelIdleTimer, which is fine because unsubscribe always calls
            // it first.
            this.startIdleTimer(false);
            KeepAlive keepAlive = this.keepAlive;
            new KeepAliveToken();
            // 60 seconds, matching the interval TimerStartAction reports for KeepAlive.
            ue0.k_2 keepAliveInterval = ue0.k_2.n(60L, TimeUnit.SECONDS).q(of0.a_2.c);
            TimerStartAction keepAliveStart = new TimerStartAction(keepAlive);
            af0.a_2.f_2 emptyAction = af0.a_2.c;
            gf0.k_2 keepAliveWithStart = new gf0.k_2<>(keepAliveInterval, keepAliveStart, emptyAction);
            ResourceDisposer keepAliveDisposer = ResourceDisposer.KEEP_ALIVE_DISPOSER;
            af0.a_2.g_2 emptyConsumer = af0.a_2.d;
            keepAlive.timerSubscription = (cf0.m_2) new gf0.k_2<>(keepAliveWithStart, emptyConsumer, keepAliveDisposer)
                    .t(new EventConsumer(keepAlive, 12), af0.a_2.e);

            ue0.k_2 interactions = this.userInteractionDispatcher.interactionSubject
                    .v(AndroidSchedulers.mainThread()).q(of0.a_2.b);
            CallbackFilter interactionStart = CallbackFilter.INTERACTION_ON_SUBSCRIBE;
            ue0.k_2 handledInteractions = new gf0.k_2<>(interactions, interactionStart, emptyAction)
                    .i(new SessionEventHandler(this, 0));
            CallbackHandler interactionDisposer = CallbackHandler.INTERACTION_ON_DISPOSE;
            this.userInteractionSubscription = (cf0.m_2) new gf0.k_2<>(handledInteractions, emptyConsumer, interactionDisposer).r();
        }

    }

    /**
     * Pass true whenever an idle timer may already be running, because false neither cancels it
     * nor keeps its reference.
     */
    public final void startIdleTimer(boolean reset) {
        if (reset) {
            this.cancelIdleTimer();
        }

        new NoOpSubscription();
        // 300 seconds, matching the duration TimerStartAction records.
        ue0.k_2 timer = ue0.k_2.x(300L, TimeUnit.SECONDS).q(of0.a_2.b).v(AndroidSchedulers.mainThread());
        TimerStartAction timerStart = new TimerStartAction(this);
        af0.a_2.f_2 emptyAction = af0.a_2.c;
        ue0.k_2 handledTimer = new gf0.k_2<>(timer, timerStart, emptyAction)
                .i(new SessionEventHandler(this, 1));

        CallbackHandler timerDisposer = CallbackHandler.TIMER_ON_DISPOSE;
        af0.a_2.g_2 emptyConsumer = af0.a_2.d;
        this.idleTimerSubscription = (cf0.m_2) new gf0.k_2<>(handledTimer, emptyConsumer, timerDisposer).r();
    }

    public final void cancelIdleTimer() {
        cf0.m_2 idleTimerSubscription = this.idleTimerSubscription;

        // Does nothing when no idle timer was ever started, so it can be called repeatedly.
        if (idleTimerSubscription != null && !idleTimerSubscription.h()) {
            cf0.m_2 subscriptionToDispose = this.idleTimerSubscription;
            Intrinsics.checkNotNull(subscriptionToDispose);
            ze0.c_2.i(subscriptionToDispose);
        }

    }

    public final void updateSession(JuniperSession juniperSession) {
        this.juniperSessionHolder.setSession(juniperSession);
    }

    public static final class Marker {
        private Marker() {
        }
    }
}
