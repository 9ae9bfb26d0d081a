package member.mapping;

import qf0.a_2;

public final class MemberRemarksMapperFactory implements a_2 {
    public final a_2<RemarksMapper> remarksMapperProvider;
            
    public MemberRemarksMapperFactory(a_2<RemarksMapper> remarksMapperProvider) {
        this.remarksMapperProvider = remarksMapperProvider;
    }

    @Override
    public final Object get() {
        // A RemarksMapper is requested from the supplier on each call, so each mapper gets
        // whatever instance that supplier returns.
        RemarksMapper remarksMapper = this.remarksMapperProvider.get();
        return new MemberRemarksMapper(remarksMapper);
    }
}
