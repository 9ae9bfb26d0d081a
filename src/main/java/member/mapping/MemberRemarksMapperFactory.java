/*
 * Builds a MemberRemarksMapper on each get() call and asks the injected RemarksMapper provider for
 * the dependency at that moment, not once at construction.
 */
package member.mapping;

import javax.inject.Provider;

public final class MemberRemarksMapperFactory implements Provider {
    public final Provider<RemarksMapper> remarksMapperProvider;
            
    public MemberRemarksMapperFactory(Provider<RemarksMapper> remarksMapperProvider) {
        this.remarksMapperProvider = remarksMapperProvider;
    }

    @Override
    public final Object get() {
        return new MemberRemarksMapper(this.remarksMapperProvider.get());
    }
}
