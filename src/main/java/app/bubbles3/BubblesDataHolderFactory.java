/*
 * Provider whose get() returns a new, empty BubblesDataHolder on each call, never a shared
 * instance.
 */
package app.bubbles3;

import javax.inject.Provider;

public final class BubblesDataHolderFactory implements Provider {
    public static final BubblesDataHolderFactory INSTANCE = new BubblesDataHolderFactory();

    @Override
    public final Object get() {
        return new BubblesDataHolder();
    }
}
