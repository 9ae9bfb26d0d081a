/*
 * A zero-argument Kotlin function object whose shared INSTANCE returns the boxed integer 100 every
 * time it is invoked.
 */
package app.constants;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HundredProvider extends Lambda implements Function0 {
    public static final HundredProvider INSTANCE = new HundredProvider();

    public HundredProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 100;
    }
}
