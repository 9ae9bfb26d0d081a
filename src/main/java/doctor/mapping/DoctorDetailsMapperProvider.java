/*
 * A javax.inject Provider that builds a new DoctorDetailsMapper on every get call, taking the
 * ResourceHelper from its own provider at that moment.
 */
package doctor.mapping;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class DoctorDetailsMapperProvider implements Provider {
    public final Provider<ResourceHelper> resourceProvider;

    public DoctorDetailsMapperProvider(Provider<ResourceHelper> provider) {
        this.resourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new DoctorDetailsMapper(this.resourceProvider.get());
    }
}
