package app.refund;

import api.refundrequest.RefundRequestApi;

import refund.mapping.IneligibilityMapper;
import refund.mapping.MiteFenConsultantMapper;

/**
 * Builds a MiteFenRepository from three injected providers.
 */
public final class MiteFenRepositoryFactory implements qf0.a_2 {

    public final qf0.a_2<RefundRequestApi> miteFenServiceProvider;
    public final qf0.a_2<MiteFenConsultantMapper> consultantMapperProvider;
    public final qf0.a_2<IneligibilityMapper> ineligibilityRefundMapperProvider;

    public MiteFenRepositoryFactory(qf0.a_2<RefundRequestApi> miteFenServiceProvider,
                                          qf0.a_2<MiteFenConsultantMapper> consultantMapperProvider,
                                          qf0.a_2<IneligibilityMapper> ineligibilityRefundMapperProvider) {
        this.miteFenServiceProvider = miteFenServiceProvider;
        this.consultantMapperProvider = consultantMapperProvider;
        this.ineligibilityRefundMapperProvider = ineligibilityRefundMapperProvider;
    }


    @Override
    public final Object get() {
        // A new repository is built on every get(). Providers are read in constructor order:
        // service, consultant mapper, ineligibility mapper. The three types differ, so swapping
        // them fails to compile.
        return new MiteFenRepository(miteFenServiceProvider.get(), consultantMapperProvider.get(), ineligibilityRefundMapperProvider.get());
    }
}
