/*
 * A dependency-injection provider that builds a new RefundTopicApiImpl on every get call, asking
 * the wrapped provider for a ReferralsSource each time.
 */
package app.refundrequest;

import javax.inject.Provider;
import referrals.ReferralsSource;

public final class RefundTopicApiImplFactory implements Provider {
    public final Provider<ReferralsSource> provider;

    public RefundTopicApiImplFactory(Provider<ReferralsSource> dataSourceProvider) {
        this.provider = dataSourceProvider;
    }

    @Override
    public Object get() {
        return new RefundTopicApiImpl(this.provider.get());
    }
}
