/*
 * A Provider that builds a new DisclaimerResources on each get call, pulling the ResourceHelper
 * from the wrapped provider at that moment rather than at construction.
 */
package ui.appbar.disclaimer;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class DisclaimerResourcesFactory implements Provider {
    public final Provider<ResourceHelper> resourceProvider;

    public DisclaimerResourcesFactory(Provider<ResourceHelper> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        return new DisclaimerResources(resourceProvider.get());
    }
}
