package navigation.requirements;

import qf0.a_2;

public final class DestinationRequirementsMapFactory implements a_2 {
    public static final DestinationRequirementsMapFactory INSTANCE = new DestinationRequirementsMapFactory();

    @Override
    public final Object get() {
        // Each call runs the full constructor and returns a new map. INSTANCE only shares the
        // factory.
        return new DestinationRequirementsMap();
    }
}
