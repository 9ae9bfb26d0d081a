package visittype.model;

import app.common2.ResourceHelper;

/**
 * Each get() call builds a new VisitTypeUiMapper from the ResourceHelper the wrapped provider
 * returns.
 */
public final class VisitTypeUiMapperProvider implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> factory;

    public VisitTypeUiMapperProvider(qf0.a_2<ResourceHelper> provider) {
        this.factory = provider;
    }

    public final Object get() {
        return new VisitTypeUiMapper((ResourceHelper) this.factory.get());
    }

}
