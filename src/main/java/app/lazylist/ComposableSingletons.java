/*
 * Holds one shared composable lambda for each of two content bodies: firstContent wraps
 * PlaceholderContent and secondContent wraps ChoicePickerContent. Both are built once in the
 * static initializer, so every reader gets the same instances.
 */
package app.lazylist;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons instance;
    public static ComposableLambdaImpl firstContent;
    public static ComposableLambdaImpl secondContent;

    static {
        instance = new ComposableSingletons();
        firstContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(537884387, false, PlaceholderContent.instance);
        secondContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-60873114, false, ChoicePickerContent.instance);
    }
}
