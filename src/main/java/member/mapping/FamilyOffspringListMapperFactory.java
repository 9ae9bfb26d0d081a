package member.mapping;

import qf0.a_2;

public final class FamilyOffspringListMapperFactory implements a_2 {
    public static final FamilyOffspringListMapperFactory INSTANCE = new FamilyOffspringListMapperFactory();

    @Override
    public final Object get() {
        return new FamilyOffspringListMapper();
    }
}
