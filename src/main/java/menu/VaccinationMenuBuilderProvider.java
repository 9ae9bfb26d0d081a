package menu;

import app.common2.ResourceHelper;

import javax.inject.Provider;

/**
 * Provider for vaccination menu builder
 */
public final class VaccinationMenuBuilderProvider implements Provider<VaccinationMenuBuilder> {

    /**
     * Resource helper provider
     */
    public final Provider<ResourceHelper> resourcesProvider;

    /**
     * Create new vaccination menu builder provider
     * @param resourcesProvider resource helper provider
     */
    public VaccinationMenuBuilderProvider(final Provider<ResourceHelper> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final VaccinationMenuBuilder get() {
        // A new builder is made on every call, each with the ResourceHelper the provider returns
        // at that moment.
        return new VaccinationMenuBuilder(resourcesProvider.get());
    }
}
