package customerinfo;

public final class FamilyColorsMapperFactory implements qf0.a_2<FamilyColorsMapper> {
    /**
     * One shared factory, but every get() returns a new mapper.
     */
    public static final FamilyColorsMapperFactory INSTANCE = new FamilyColorsMapperFactory();

    @Override
    public FamilyColorsMapper get() {
        return new FamilyColorsMapper();
    }
}
