package torteza;

import dagger.internal.InstanceFactory;

/**
 * Shared provider that returns a new VisitTypeFilterMapper on every get().
 */
public final class VisitTypeFilterMapperFactory implements InstanceFactory {
    public static final VisitTypeFilterMapperFactory INSTANCE = new VisitTypeFilterMapperFactory();

    @Override
    public final Object get() {
        return new VisitTypeFilterMapper();
    }
}
