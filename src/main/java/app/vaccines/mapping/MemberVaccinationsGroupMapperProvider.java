/*
 * Singleton INSTANCE whose get() returns a new, stateless MemberVaccinationsGroupMapper on each
 * call.
 */
package app.vaccines.mapping;

import javax.inject.Provider;

public final class MemberVaccinationsGroupMapperProvider implements Provider {
    public static final MemberVaccinationsGroupMapperProvider INSTANCE = new MemberVaccinationsGroupMapperProvider();

    @Override
    public final Object get() {
        return new MemberVaccinationsGroupMapper();
    }
}
