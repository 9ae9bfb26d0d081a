package app.flutter;

import android.app.Application;

import dagger.internal.InstanceFactory;

public final class FlutterEngineProviderFactory implements InstanceFactory {

    public final InstanceFactory<Application> application;

    public FlutterEngineProviderFactory(InstanceFactory<Application> application) {
        this.application = application;
    }

    @Override // di.InstanceProvider
    public final Object get() {
        return new FlutterEngineProvider(this.application.get());
    }
}
