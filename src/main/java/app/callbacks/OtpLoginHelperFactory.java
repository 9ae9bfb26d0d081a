package app.callbacks;

import app.juniper.SessionManager;
import app.logout.LogoutManager;
import app.couchbase.CouchbaseManager;
import app.family.FamilyMembersRepository;
import notification.counts.NotificationCountsHolder;
import auth.tokens.CouchbaseTokenRepository;
import datasource.CouchbaseRemoteDataSource;
import auth.AuthTokenManager;

import qf0.a_2;

/**
 * Provider that builds a new OtpLoginHelper on every get call, so each caller gets its own
 * disposables and login state rather than a shared instance.
 */
public final class OtpLoginHelperFactory implements a_2 {

    public final a_2<AuthTokenManager> authTokenManagerProvider;

    public final a_2<CouchbaseTokenRepository> fetchCouchbaseTokensProvider;

    public final a_2<FamilyMembersRepository> userRepositoryProvider;

    public final a_2<CouchbaseManager> couchbaseManagerProvider;

    public final a_2<CouchbaseRemoteDataSource> couchbaseRemoteDataSourceProvider;

    public final a_2<NotificationCountsHolder> timelineRepositoryProvider;

    public final a_2<SessionManager> sessionManagerProvider;

    public final a_2<LogoutManager> logoutProvider;

    public OtpLoginHelperFactory(a_2<AuthTokenManager> authTokenManagerProvider, a_2<CouchbaseTokenRepository> fetchCouchbaseTokensProvider, a_2<FamilyMembersRepository> userRepositoryProvider, a_2<CouchbaseManager> couchbaseManagerProvider, a_2<CouchbaseRemoteDataSource> couchbaseRemoteDataSourceProvider, a_2<NotificationCountsHolder> timelineRepositoryProvider, a_2<SessionManager> sessionManagerProvider, a_2<LogoutManager> logoutProvider) {
        this.authTokenManagerProvider = authTokenManagerProvider;
        this.fetchCouchbaseTokensProvider = fetchCouchbaseTokensProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.couchbaseManagerProvider = couchbaseManagerProvider;
        this.couchbaseRemoteDataSourceProvider = couchbaseRemoteDataSourceProvider;
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.logoutProvider = logoutProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the helper's constructor. Each provider is asked for its value
        // at this moment, not when the factory was built.
        return new OtpLoginHelper(this.authTokenManagerProvider.get(), this.fetchCouchbaseTokensProvider.get(), this.userRepositoryProvider.get(), this.couchbaseManagerProvider.get(), this.couchbaseRemoteDataSourceProvider.get(), this.timelineRepositoryProvider.get(), this.sessionManagerProvider.get(), this.logoutProvider.get());
    }
}
