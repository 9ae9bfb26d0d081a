package refund.mapping;

import qf0.a_2;

public final class MiteFenConsultantMapperFactory implements a_2 {
    public static final MiteFenConsultantMapperFactory INSTANCE = new MiteFenConsultantMapperFactory();

    @Override
    public final Object get() {
        // Returns a new mapper on every call. The mapper has no fields, so instances are
        // interchangeable.
        return new MiteFenConsultantMapper();
    }
}
