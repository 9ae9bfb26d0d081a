/*
 * Builds a new OtpController on each get() call, taking fresh values from the two injected
 * providers. The controllers differ only in their instance fields and still share the static
 * cookie map.
 */
package auth.otp;

import app.callbacks.OtpLoginHelper;
import javax.inject.Provider;

public final class OtpControllerFactory implements Provider {
    public final Provider<OtpDependencies> servicesProvider;
    public final Provider<OtpLoginHelper> flowProvider;

    public OtpControllerFactory(Provider<OtpDependencies> servicesProvider,
                                Provider<OtpLoginHelper> flowProvider) {
        this.servicesProvider = servicesProvider;
        this.flowProvider = flowProvider;
    }

    @Override
    public Object get() {
        return new OtpController(servicesProvider.get(), flowProvider.get());
    }
}
