package app.refundrequest;

import qf0.a_2;
import referrals.ReferralsSource;

public final class RefundTopicApiImplFactory implements a_2 {
    public final a_2<ReferralsSource> provider;

    public RefundTopicApiImplFactory(a_2<ReferralsSource> dataSourceProvider) {
        this.provider = dataSourceProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new instance and asks the provider for a data source again.
        return new RefundTopicApiImpl(this.provider.get());
    }
}
