/*
 * A provider that builds a new EncryptedFileCreator on every get from the supplied Application. A
 * null Application fails the creator's constructor check.
 */
package app.crypto;

import android.app.Application;

import javax.inject.Provider;

public final class EncryptedFileCreatorFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public EncryptedFileCreatorFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        return new EncryptedFileCreator(this.applicationProvider.get());
    }
}
