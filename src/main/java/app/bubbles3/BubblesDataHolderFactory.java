package app.bubbles3;

/**
 * Each get() returns a new holder, so callers never share one.
 */
public final class BubblesDataHolderFactory implements qf0.a_2 {
    public static final BubblesDataHolderFactory INSTANCE = new BubblesDataHolderFactory();

    @Override
    public final Object get() {
        return new BubblesDataHolder();
    }
}
