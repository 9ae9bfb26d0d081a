package customerinfo;

public final class FamilyMemberMapperFactory implements qf0.a_2<FamilyMemberMapper> {
    /**
     * One shared factory, but every get() returns a new mapper.
     */
    public static final FamilyMemberMapperFactory INSTANCE = new FamilyMemberMapperFactory();

    @Override
    public FamilyMemberMapper get() {
        return new FamilyMemberMapper();
    }
}
