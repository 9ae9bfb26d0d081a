/*
 * Injection provider that builds a new FlutterMessageHandler on each get call. It pulls Gson, the
 * service-request executor, the logger manager, the session context and the family-members
 * provider from their providers, in that order. Because each call yields a fresh handler, each
 * handler has its own CompositeDisposable and its own dialer and navigation events.
 */
package app.flutter.handlers;

import com.google.gson.Gson;

import providers.LoggerManager;

import servicerequests.ServiceRequestExecutor;

import app.session.SessionContext;

import familymembers.FamilyMembersProvider;

import javax.inject.Provider;

public final class FlutterMessageHandlerFactory implements Provider {

    public final Provider<Gson> gsonProvider;
    public final Provider<ServiceRequestExecutor> serviceManagerProvider;
    public final Provider<LoggerManager> loggerManagerProvider;
    public final Provider<SessionContext> sessionManagerProvider;
    public final Provider<FamilyMembersProvider> membersManagerProvider;

    public FlutterMessageHandlerFactory(Provider<Gson> gsonProvider, Provider<ServiceRequestExecutor> serviceManagerProvider, Provider<LoggerManager> loggerManagerProvider, Provider<SessionContext> sessionManagerProvider, Provider<FamilyMembersProvider> membersManagerProvider) {
        this.gsonProvider = gsonProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.loggerManagerProvider = loggerManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.membersManagerProvider = membersManagerProvider;
    }

    @Override
    public final Object get() {
        return new FlutterMessageHandler(this.gsonProvider.get(), this.serviceManagerProvider.get(), this.loggerManagerProvider.get(), this.sessionManagerProvider.get(), this.membersManagerProvider.get());
    }

    /**
     * Static helper equivalent to the constructor; its arguments map by position to the gson,
     * service, logger, session and members providers.
     */
    public static FlutterMessageHandlerFactory create(Provider<Gson> provider, Provider<ServiceRequestExecutor> provider2, Provider<LoggerManager> provider3, Provider<SessionContext> provider4, Provider<FamilyMembersProvider> provider5) {
        return new FlutterMessageHandlerFactory(provider, provider2, provider3, provider4, provider5);
    }
}
