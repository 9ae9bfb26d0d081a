package ui.appbar.disclaimer;

import app.common2.ResourceHelper;

public final class DisclaimerResourcesFactory implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> resourceProvider;

    public DisclaimerResourcesFactory(qf0.a_2<ResourceHelper> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        // Asks the provider on every call, so each instance holds whatever ResourceHelper it
        // returns then.
        return new DisclaimerResources(resourceProvider.get());
    }
}
