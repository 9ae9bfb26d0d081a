/*
 * A javax.inject Provider that builds a new DoctorMapper on every get call, taking the
 * ResourceHelper from its own provider at that moment.
 */
package doctor.mapping;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class DoctorMapperProvider implements Provider {
    public final Provider<ResourceHelper> resourceProvider;

    public DoctorMapperProvider(Provider<ResourceHelper> provider) {
        this.resourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new DoctorMapper(this.resourceProvider.get());
    }
}
