/*
 * An injection provider that creates a new BubblesListBuilder on every get(), asking each of its
 * three providers for a dependency at that moment. It caches nothing, so two calls return separate
 * builders, each with its own bubble data and selection index. Whether the builders share
 * dependencies depends on what those providers return.
 */
package app.bubbles4;

import bubbleedit.BubblesStore;

import javax.inject.Provider;

import editscreen.BubblesEditScreenMapper;

import bottombubbles.BottomBubblesMapper;

public final class BubblesListBuilderFactory implements Provider {
    public final Provider<BubblesStore> bubblesRepositoryProvider;
    public final Provider<BubblesEditScreenMapper> bubblesEditScreenMapperProvider;
    public final Provider<BottomBubblesMapper> bottomBubblesMapperProvider;

    public BubblesListBuilderFactory(Provider<BubblesStore> provider, Provider<BubblesEditScreenMapper> provider2, Provider<BottomBubblesMapper> provider3) {
        this.bubblesRepositoryProvider = provider;
        this.bubblesEditScreenMapperProvider = provider2;
        this.bottomBubblesMapperProvider = provider3;
    }

    @Override
    public final Object get() {
        return new BubblesListBuilder(this.bubblesRepositoryProvider.get(), this.bubblesEditScreenMapperProvider.get(), this.bottomBubblesMapperProvider.get());
    }
}
