package member.mapping;

import qf0.a_2;

public final class RemarksMapperFactory implements a_2 {
    public final static RemarksMapperFactory INSTANCE = new RemarksMapperFactory();

    @Override
    public final Object get() {
        // Returns a new RemarksMapper per call; it has no fields to share.
        return new RemarksMapper();
    }
}
