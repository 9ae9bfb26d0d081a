/*
 * javax.inject Provider that creates a new VisitTypeUiMapper on every get, each built from a fresh
 * get on the wrapped ResourceHelper provider.
 */
package visittype.model;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class VisitTypeUiMapperProvider implements Provider {
    public final Provider<ResourceHelper> factory;

    public VisitTypeUiMapperProvider(Provider<ResourceHelper> provider) {
        this.factory = provider;
    }

    public final Object get() {
        return new VisitTypeUiMapper(this.factory.get());
    }

}
