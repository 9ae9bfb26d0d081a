package doctor.mapping;

import app.common2.ResourceHelper;

/**
 * Builds a new DoctorMapper on each get(), taking the ResourceHelper from the wrapped provider at
 * that moment.
 */
public final class DoctorMapperProvider implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> resourceProvider;

    public DoctorMapperProvider(qf0.a_2<ResourceHelper> provider) {
        this.resourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new DoctorMapper(this.resourceProvider.get());
    }
}
