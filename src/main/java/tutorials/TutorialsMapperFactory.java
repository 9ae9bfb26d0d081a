package tutorials;

import app.common2.ResourceHelper;

/**
 * Each get() builds a new mapper with a resource helper taken from the provider.
 */
public final class TutorialsMapperFactory implements qf0.a_2<TutorialsMapper> {

    public final qf0.a_2<ResourceHelper> resourceProviderFactory;

    public TutorialsMapperFactory(qf0.a_2<ResourceHelper> resourceProviderFactory) {
        this.resourceProviderFactory = resourceProviderFactory;
    }

    @Override
    public TutorialsMapper get() {
        return new TutorialsMapper(resourceProviderFactory.get());
    }
}
