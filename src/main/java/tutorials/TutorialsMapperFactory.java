/*
 * Injection provider that builds a new TutorialsMapper on each get, taking the resource helper
 * from its provider at that time.
 */
package tutorials;

import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class TutorialsMapperFactory implements Provider<TutorialsMapper> {

    public final Provider<ResourceHelper> resourceProviderFactory;

    public TutorialsMapperFactory(Provider<ResourceHelper> resourceProviderFactory) {
        this.resourceProviderFactory = resourceProviderFactory;
    }

    @Override
    public TutorialsMapper get() {
        return new TutorialsMapper(resourceProviderFactory.get());
    }
}
