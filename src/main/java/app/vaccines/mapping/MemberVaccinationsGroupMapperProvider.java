package app.vaccines.mapping;

/**
 * Each get() hands out a new mapper instance.
 */
public final class MemberVaccinationsGroupMapperProvider implements qf0.a_2 {
    public static final MemberVaccinationsGroupMapperProvider INSTANCE = new MemberVaccinationsGroupMapperProvider();

    @Override
    public final Object get() {
        return new MemberVaccinationsGroupMapper();
    }
}
