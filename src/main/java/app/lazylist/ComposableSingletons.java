package app.lazylist;

/**
 * Built once at class load, so every caller shares the same two content lambdas.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons instance;
    public static m0.b_2 firstContent;
    public static m0.b_2 secondContent;

    static {
        instance = new ComposableSingletons();
        firstContent = (m0.b_2) m0.c_2.b(537884387, false, PlaceholderContent.instance);
        secondContent = (m0.b_2) m0.c_2.b(-60873114, false, ChoicePickerContent.instance);
    }
}
