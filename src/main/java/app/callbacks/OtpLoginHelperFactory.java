/*
 * javax.inject Provider that builds a new OtpLoginHelper on each get call from its eight
 * dependency providers. The providers are only stored at construction and are not queried until
 * get, so dependencies are resolved again for each helper. Whether two helpers share, say, the
 * same AuthTokenManager depends on how those providers are scoped.
 */
package app.callbacks;

import app.juniper.SessionManager;
import app.logout.LogoutManager;
import app.couchbase.CouchbaseManager;
import app.family.FamilyMembersRepository;
import notification.counts.NotificationCountsHolder;
import auth.tokens.CouchbaseTokenRepository;
import couchbase.CouchbaseRemoteDataSource;
import auth.AuthTokenManager;

import javax.inject.Provider;

public final class OtpLoginHelperFactory implements Provider {

    public final Provider<AuthTokenManager> authTokenManagerProvider;

    public final Provider<CouchbaseTokenRepository> fetchCouchbaseTokensProvider;

    public final Provider<FamilyMembersRepository> userRepositoryProvider;

    public final Provider<CouchbaseManager> couchbaseManagerProvider;

    public final Provider<CouchbaseRemoteDataSource> couchbaseRemoteDataSourceProvider;

    public final Provider<NotificationCountsHolder> timelineRepositoryProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<LogoutManager> logoutProvider;

    public OtpLoginHelperFactory(Provider<AuthTokenManager> authTokenManagerProvider, Provider<CouchbaseTokenRepository> fetchCouchbaseTokensProvider, Provider<FamilyMembersRepository> userRepositoryProvider, Provider<CouchbaseManager> couchbaseManagerProvider, Provider<CouchbaseRemoteDataSource> couchbaseRemoteDataSourceProvider, Provider<NotificationCountsHolder> timelineRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<LogoutManager> logoutProvider) {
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
        // The arguments follow the OtpLoginHelper constructor order. All eight parameter types
        // differ, so a misordered argument fails to compile. A provider that returns null makes
        // the helper's constructor throw on its not-null check for that parameter.
        return new OtpLoginHelper(this.authTokenManagerProvider.get(), this.fetchCouchbaseTokensProvider.get(), this.userRepositoryProvider.get(), this.couchbaseManagerProvider.get(), this.couchbaseRemoteDataSourceProvider.get(), this.timelineRepositoryProvider.get(), this.sessionManagerProvider.get(), this.logoutProvider.get());
    }
}
