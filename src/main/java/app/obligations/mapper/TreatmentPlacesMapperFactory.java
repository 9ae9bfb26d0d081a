/*
 * Supplies TreatmentPlacesMapper objects through the Provider interface, and the shared INSTANCE
 * returns a new mapper on each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class TreatmentPlacesMapperFactory implements Provider {
    public static final TreatmentPlacesMapperFactory INSTANCE = new TreatmentPlacesMapperFactory();

    @Override
    public final Object get() {
        return new TreatmentPlacesMapper();
    }
}
