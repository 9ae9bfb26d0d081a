/*
 * Provider whose get returns a fresh DateChecker on each call, via shared INSTANCE.
 */
package subsidiary;

import javax.inject.Provider;

public final class DateCheckerFactory implements Provider {

    public static final DateCheckerFactory INSTANCE = new DateCheckerFactory();

    @Override
    public final Object get() {
        return new DateChecker();
    }

}
