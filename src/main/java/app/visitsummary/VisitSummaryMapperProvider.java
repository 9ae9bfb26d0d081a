/*
 * Builds a new VisitSummaryMapper on each get call, taking a ResourceHelper and a ServerTimeHolder
 * from the two injected providers at that moment.
 */
package app.visitsummary;

import app.common2.ResourceHelper;
import servertime.ServerTimeHolder;
import javax.inject.Provider;

public final class VisitSummaryMapperProvider implements Provider {
    public final Provider<ResourceHelper> strings;

    public final Provider<ServerTimeHolder> clock;

    public VisitSummaryMapperProvider(Provider<ResourceHelper> strings,
                                      Provider<ServerTimeHolder> clock) {
        this.strings = strings;
        this.clock = clock;
    }

    /**
     * Declared on the raw Provider type, so get returns Object rather than a typed mapper.
     */
    @Override
    public final Object get() {
        return new VisitSummaryMapper(
                strings.get(),
                clock.get());
    }
}
