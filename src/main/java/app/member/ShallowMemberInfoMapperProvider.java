/*
 * Shared INSTANCE whose get() creates a new ShallowMemberInfoMapper on every call, with no
 * caching.
 */
package app.member;

import javax.inject.Provider;

public final class ShallowMemberInfoMapperProvider implements Provider {
    public static final ShallowMemberInfoMapperProvider INSTANCE = new ShallowMemberInfoMapperProvider();

    @Override
    public final Object get() {
        return new ShallowMemberInfoMapper();
    }
}
