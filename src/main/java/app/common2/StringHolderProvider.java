/*
 * A Provider whose shared INSTANCE returns a new, empty StringHolder from every get().
 */
package app.common2;

import javax.inject.Provider;

public final class StringHolderProvider implements Provider {
    public static final StringHolderProvider INSTANCE = new StringHolderProvider();

    @Override
    public final Object get() {
        return new StringHolder();
    }
}
