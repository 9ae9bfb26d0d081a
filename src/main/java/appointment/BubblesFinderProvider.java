/*
 * An injection provider that builds a new BubblesFinder on every get() call, fetching the data
 * holder and resource helper from their own providers at that moment, so those providers decide
 * whether instances are shared.
 */
package appointment;

import app.bubbles3.BubblesDataHolder;

import app.common2.ResourceHelper;

import javax.inject.Provider;

public final class BubblesFinderProvider implements Provider<BubblesFinder> {

    public final  Provider<BubblesDataHolder> bubblesDataProvider;

    public final Provider<ResourceHelper> resourceProvider;


    public BubblesFinderProvider( Provider<BubblesDataHolder> bubblesDataProvider,
                                 Provider<ResourceHelper> resourceProvider) {
        this.bubblesDataProvider = bubblesDataProvider;
        this.resourceProvider = resourceProvider;

    }




    @Override
    public BubblesFinder get() {
        return new BubblesFinder(bubblesDataProvider.get() ,resourceProvider.get());
    }


}
