package doctor.mapping;

import app.common2.ResourceHelper;

/**
 * Builds a new DoctorDetailsMapper on each get(), taking the ResourceHelper from the wrapped
 * provider at that moment.
 */
public final class DoctorDetailsMapperProvider implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> resourceProvider;

    public DoctorDetailsMapperProvider(qf0.a_2<ResourceHelper> provider) {
        this.resourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new DoctorDetailsMapper(this.resourceProvider.get());
    }
}
