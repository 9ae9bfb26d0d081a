/*
 * Provider that creates a new VisitTypeFilterMapper on each get call, shared through its single
 * INSTANCE.
 */
package torteza;

import javax.inject.Provider;

public final class VisitTypeFilterMapperFactory implements Provider {
    public static final VisitTypeFilterMapperFactory INSTANCE = new VisitTypeFilterMapperFactory();

    @Override
    public final Object get() {
        return new VisitTypeFilterMapper();
    }
}
