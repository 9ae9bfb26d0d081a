/*
 * A javax.inject Provider that builds a new FlutterBelvoLorFiltersViewModel on every get() call.
 * It resolves each of its four dependency providers at that moment, not at construction.
 * Constructor arguments must come in the order push contract, message finder, error manager, error
 * mapper, because they are stored and passed by position.
 */
package ui.belvolor;

import app.push.PushContract;

import bubbles.MessageFinder;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;
public final class FlutterBelvoLorFiltersViewModel_Factory implements Provider {
    public final Provider<MessageFinder> dialogMessageProviderProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<PushContract> pushRegistrationViewModelProvider;

    public FlutterBelvoLorFiltersViewModel_Factory(Provider<PushContract> provider, Provider<MessageFinder> provider2, Provider<ErrorManager> provider3, Provider<ErrorMapper> provider4) {
        this.pushRegistrationViewModelProvider = provider;
        this.dialogMessageProviderProvider = provider2;
        this.errorManagerProvider = provider3;
        this.errorMapperProvider = provider4;
    }

    @Override // inject.Provider
    public Object get() {
        return new FlutterBelvoLorFiltersViewModel(this.pushRegistrationViewModelProvider.get(), this.dialogMessageProviderProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
