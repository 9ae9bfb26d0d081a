/*
 * One-argument function that returns null for every input; INSTANCE is a single shared, stateless
 * instance.
 */
package app.search.autocomplete;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullMapper extends Lambda implements Function1 {
    public static final NullMapper INSTANCE = new NullMapper();

    public NullMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return null;
    }
}
