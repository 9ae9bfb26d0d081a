package refund.mapping;

import qf0.a_2;

public final class IneligibilityMapperFactory implements a_2 {
    public static final IneligibilityMapperFactory INSTANCE = new IneligibilityMapperFactory();

    @Override
    public final Object get() {
        // Returns a new mapper with no fields on every call.
        return new IneligibilityMapper();
    }
}
