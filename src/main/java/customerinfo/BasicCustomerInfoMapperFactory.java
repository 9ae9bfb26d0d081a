/*
 * Injection provider whose shared INSTANCE hands out a new mapper on each get call.
 */
package customerinfo;

import javax.inject.Provider;

public final class BasicCustomerInfoMapperFactory implements Provider<BasicCustomerInfoMapper> {
    public static final BasicCustomerInfoMapperFactory INSTANCE = new BasicCustomerInfoMapperFactory();

    @Override
    public BasicCustomerInfoMapper get() {
        return new BasicCustomerInfoMapper();
    }
}
