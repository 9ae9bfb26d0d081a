/*
 * Injection provider that builds a new LabelStrings on each get, using a ResourceHelper taken from
 * the wrapped provider at that moment.
 */
package app.selection;

import app.common2.ResourceHelper;

import javax.inject.Provider;

public final class LabelStringsProvider implements Provider {
    public final Provider<ResourceHelper> provider;

    public LabelStringsProvider(Provider<ResourceHelper> provider2) {
        this.provider = provider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new LabelStrings(this.provider.get());
    }
}
