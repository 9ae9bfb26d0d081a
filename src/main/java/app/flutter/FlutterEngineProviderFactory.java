/*
 * Dependency-injection provider that builds a fresh FlutterEngineProvider, and with it a new
 * engine group, from the injected Application on every get call.
 */
package app.flutter;

import android.app.Application;

import javax.inject.Provider;

public final class FlutterEngineProviderFactory implements Provider {

    public final Provider<Application> application;

    public FlutterEngineProviderFactory(Provider<Application> application) {
        this.application = application;
    }

    @Override // di.InstanceProvider
    public final Object get() {
        return new FlutterEngineProvider(this.application.get());
    }
}
