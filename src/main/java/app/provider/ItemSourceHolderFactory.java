/*
 * Creates a new ItemSourceHolder on each get call, wrapping whatever ItemSource the given provider
 * returns at that moment.
 */
package app.provider;

import javax.inject.Provider;

public final class ItemSourceHolderFactory implements Provider {

    public final Provider<ItemSource> sourceProvider;

    public ItemSourceHolderFactory(Provider<ItemSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        return new ItemSourceHolder(this.sourceProvider.get());
    }
}
