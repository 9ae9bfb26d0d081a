package app.params;

public final class SingletonProvider implements qf0.a_2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    /**
     * Although it is a shared instance, each get() returns a new ComposedModifier.
     */
    @Override
    public final Object get() {
        return new ComposedModifier();
    }
}
