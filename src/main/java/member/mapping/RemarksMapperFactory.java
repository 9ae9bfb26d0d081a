/*
 * Supplies a new stateless RemarksMapper on every get() call through the shared INSTANCE.
 */
package member.mapping;

import javax.inject.Provider;

public final class RemarksMapperFactory implements Provider {
    public final static RemarksMapperFactory INSTANCE = new RemarksMapperFactory();

    @Override
    public final Object get() {
        return new RemarksMapper();
    }
}
