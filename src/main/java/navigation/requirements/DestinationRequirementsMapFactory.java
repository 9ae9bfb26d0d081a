/*
 * Builds a brand-new DestinationRequirementsMap on every get() call through the shared INSTANCE,
 * running its full constructor each time.
 */
package navigation.requirements;

import javax.inject.Provider;

public final class DestinationRequirementsMapFactory implements Provider {
    public static final DestinationRequirementsMapFactory INSTANCE = new DestinationRequirementsMapFactory();

    @Override
    public final Object get() {
        return new DestinationRequirementsMap();
    }
}
