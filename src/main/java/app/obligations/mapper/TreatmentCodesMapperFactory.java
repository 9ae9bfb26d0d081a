/*
 * Supplies TreatmentCodesMapper objects through the Provider interface, and the shared INSTANCE
 * returns a new mapper on each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class TreatmentCodesMapperFactory implements Provider {
    public static final TreatmentCodesMapperFactory INSTANCE = new TreatmentCodesMapperFactory();

    @Override
    public final Object get() {
        return new TreatmentCodesMapper();
    }
}
