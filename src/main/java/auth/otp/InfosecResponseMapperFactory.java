/*
 * Provider singleton whose get() builds a fresh InfosecResponseMapper on every call, with nothing
 * cached.
 */
package auth.otp;

import javax.inject.Provider;

public final class InfosecResponseMapperFactory implements Provider {
    public static final InfosecResponseMapperFactory instance = new InfosecResponseMapperFactory();

    @Override
    public Object get() {
        return new InfosecResponseMapper();
    }
}
