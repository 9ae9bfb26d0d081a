/*
 * Supplies a new BubblesTimeMessage on each get(), taking the BubblesDataHolder from the wrapped
 * provider at that moment rather than caching either.
 */
package bubbles2;

import app.bubbles3.BubblesDataHolder;
import javax.inject.Provider;

public final class BubblesTimeMessageFactory implements Provider {
    public final Provider<BubblesDataHolder> provider;

    public BubblesTimeMessageFactory(Provider<BubblesDataHolder> bubblesDataProvider) {
        this.provider = bubblesDataProvider;
    }

    @Override
    public final Object get() {
        return new BubblesTimeMessage(this.provider.get());
    }
}
