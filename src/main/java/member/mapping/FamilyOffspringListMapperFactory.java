/*
 * Supplies a new FamilyOffspringListMapper on every get() call, while the shared INSTANCE factory
 * itself holds no state.
 */
package member.mapping;

import javax.inject.Provider;

public final class FamilyOffspringListMapperFactory implements Provider {
    public static final FamilyOffspringListMapperFactory INSTANCE = new FamilyOffspringListMapperFactory();

    @Override
    public final Object get() {
        return new FamilyOffspringListMapper();
    }
}
