/*
 * Provider that builds a new ImportantMessageTracker on each get, fetching the messages helper and
 * the authenticated-user lookup from the two injected providers at that moment; whether those
 * objects are shared depends on the providers supplied.
 */
package app.messages;

import javax.inject.Provider;

import familymembers2.GetAuthenticatedUser;

public final class ImportantMessageTrackerFactory implements Provider {
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<ImportantMessagesHelper> importantMessagesHelperProvider;

    public ImportantMessageTrackerFactory(final Provider<ImportantMessagesHelper> importantMessagesHelperProvider, final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider) {
        this.importantMessagesHelperProvider = importantMessagesHelperProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    }

    @Override 
    public final Object get() {
        return new ImportantMessageTracker(this.importantMessagesHelperProvider.get(), this.getAuthenticatedUserProvider.get());
    }
}
