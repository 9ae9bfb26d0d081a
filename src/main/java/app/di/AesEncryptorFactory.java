/*
 * Builds a new AesEncryptor from the Application that applicationProvider supplies, on every
 * get(). The AppModule is passed in only to be null-checked and is not called.
 */
package app.di;

import android.app.Application;

import logkey.AesEncryptor;

import java.util.Objects;
import javax.inject.Provider;

public final class AesEncryptorFactory implements Provider {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public AesEncryptorFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        AppModule appModule = this.module;
        Application application = this.applicationProvider.get();
        // applicationProvider.get() has already run when this check throws for a null module.
        Objects.requireNonNull(appModule);
        return new AesEncryptor(application);
    }
}
