/*
 * Creates a DestinationRequirementsProvider on each get() call and asks the injected provider for
 * a map each time, so whether two providers share one map depends on what that provider returns.
 */
package navigation.requirements;

import javax.inject.Provider;

public final class DestinationRequirementsProviderFactory implements Provider {
    public final Provider<DestinationRequirementsMap> requirementsMapProvider;

    public DestinationRequirementsProviderFactory(Provider<DestinationRequirementsMap> requirementsMapProvider) {
        this.requirementsMapProvider = requirementsMapProvider;
    }

    @Override
    public final Object get() {
        DestinationRequirementsMap requirementsMapProvider = this.requirementsMapProvider.get();
        return new DestinationRequirementsProvider(requirementsMapProvider);
    }
}
