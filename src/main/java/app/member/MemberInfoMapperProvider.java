/*
 * Shared INSTANCE whose get() returns a new MemberInfoMapper on every call.
 */
package app.member;

import javax.inject.Provider;

public final class MemberInfoMapperProvider implements Provider {
    public static final MemberInfoMapperProvider INSTANCE = new MemberInfoMapperProvider();

    @Override
    public final Object get() {
        return new MemberInfoMapper();
    }
}
