/*
 * Stateless provider whose get returns a new GeneticsLinksMapper on every call, so the single
 * INSTANCE can be shared.
 */
package genetics;

import javax.inject.Provider;

public final class GeneticsLinksMapperFactory implements Provider {
    public static final GeneticsLinksMapperFactory INSTANCE = new GeneticsLinksMapperFactory();

    @Override // javax.inject.Provider
    public final Object get() {
        return new GeneticsLinksMapper();
    }
}
