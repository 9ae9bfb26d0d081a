package navigation.requirements;

import qf0.a_2;

public final class DestinationRequirementsProviderFactory implements a_2 {
    public final a_2<DestinationRequirementsMap> requirementsMapProvider;

    public DestinationRequirementsProviderFactory(a_2<DestinationRequirementsMap> requirementsMapProvider) {
        this.requirementsMapProvider = requirementsMapProvider;
    }

    @Override
    public final Object get() {
        // Every get() asks the supplier for a map and wraps it in a fresh provider. Nothing is
        // cached here.
        DestinationRequirementsMap requirementsMapProvider = this.requirementsMapProvider.get();
        return new DestinationRequirementsProvider(requirementsMapProvider);
    }
}
