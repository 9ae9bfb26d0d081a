/*
 * Supplies TreatmentFieldsMapper objects through the Provider interface, and the shared INSTANCE
 * creates a new mapper on each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class TreatmentFieldsMapperFactory implements Provider {
    public static final TreatmentFieldsMapperFactory INSTANCE = new TreatmentFieldsMapperFactory();

    @Override
    public final Object get() {
        return new TreatmentFieldsMapper();
    }
}
