package app.provider;

public final class ItemSourceHolderFactory implements qf0.a_2 {

    public final qf0.a_2<ItemSource> sourceProvider;

    public ItemSourceHolderFactory(qf0.a_2<ItemSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new holder around whatever the provider returns.
        return new ItemSourceHolder(this.sourceProvider.get());
    }
}
