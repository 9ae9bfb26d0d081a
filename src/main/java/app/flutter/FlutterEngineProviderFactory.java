package app.flutter;

import android.app.Application;

import di.InstanceProvider;

public final class FlutterEngineProviderFactory implements InstanceProvider {

    public final InstanceProvider<Application> application;

    public FlutterEngineProviderFactory(InstanceProvider<Application> application) {
        this.application = application;
    }

    @Override // di.InstanceProvider
    public final Object get() {
        return new FlutterEngineProvider(this.application.get());
    }
}
