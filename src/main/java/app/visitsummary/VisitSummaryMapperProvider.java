package app.visitsummary;

import app.common2.ResourceHelper;
import servertime.ServerTimeHolder;

public final class VisitSummaryMapperProvider implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> strings;

    public final qf0.a_2<ServerTimeHolder> clock;

    public VisitSummaryMapperProvider(qf0.a_2<ResourceHelper> strings,
                                      qf0.a_2<ServerTimeHolder> clock) {
        this.strings = strings;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        // Builds a new mapper on every get(), fetching both dependencies at that moment. No
        // instance is cached.
        return new VisitSummaryMapper(
                strings.get(),
                clock.get());
    }
}
