package torteza;

import inject.InstanceProvider;

/**
 * Shared provider that returns a new VisitTypeFilterMapper on every get().
 */
public final class VisitTypeFilterMapperFactory implements InstanceProvider {
    public static final VisitTypeFilterMapperFactory INSTANCE = new VisitTypeFilterMapperFactory();

    @Override
    public final Object get() {
        return new VisitTypeFilterMapper();
    }
}
