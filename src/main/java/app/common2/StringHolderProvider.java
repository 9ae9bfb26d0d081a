package app.common2;

public final class StringHolderProvider implements qf0.a_2 {
    public static final StringHolderProvider INSTANCE = new StringHolderProvider();

    @Override
    public final Object get() {
        return new StringHolder();
    }
}
