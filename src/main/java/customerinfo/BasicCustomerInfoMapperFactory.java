package customerinfo;

public final class BasicCustomerInfoMapperFactory implements qf0.a_2<BasicCustomerInfoMapper> {
    /**
     * One shared factory, but every get() returns a new mapper.
     */
    public static final BasicCustomerInfoMapperFactory INSTANCE = new BasicCustomerInfoMapperFactory();

    @Override
    public BasicCustomerInfoMapper get() {
        return new BasicCustomerInfoMapper();
    }
}
