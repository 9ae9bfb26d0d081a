/*
 * Builds a new TimelineDataSourceImpl on each get. It passes four provided dependencies to the
 * constructor: the Couchbase manager, the timeline item mapper, the family-members lookup and the
 * server time holder. The ContextHost module takes no part beyond a null check.
 */
package app.di;

import app.couchbase.CouchbaseManager;
import app.timeline.source.TimelineDataSourceImpl;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;
import requests.TimelineItemMapper;
import servertime.ServerTimeHolder;

import javax.inject.Provider;

public final class TimelineDataSourceProvider implements Provider {
    public final Provider<CouchbaseManager> couchbaseManagerProvider;
    public final Provider<GetAuthenticatedUserFamilyMembersInfo> familyMembersInfoProvider;
    public final ContextHost module;
    public final Provider<ServerTimeHolder> serverTimeHolderProvider;
    public final Provider<TimelineItemMapper> timelineItemMapperProvider;

    /**
     * The constructor takes its parameters in a different order from the order the fields are
     * declared. Callers must follow this parameter list, with the module first and the server time
     * holder last.
     */
    public TimelineDataSourceProvider(ContextHost module, Provider<CouchbaseManager> couchbaseManagerProvider, Provider<TimelineItemMapper> timelineItemMapperProvider, Provider<GetAuthenticatedUserFamilyMembersInfo> familyMembersInfoProvider, Provider<ServerTimeHolder> serverTimeHolderProvider) {
        this.module = module;
        this.couchbaseManagerProvider = couchbaseManagerProvider;
        this.timelineItemMapperProvider = timelineItemMapperProvider;
        this.familyMembersInfoProvider = familyMembersInfoProvider;
        this.serverTimeHolderProvider = serverTimeHolderProvider;
    }

    @Override
    public final Object get() {
        ContextHost module = this.module;
        // Dependencies are fetched in the constructor's argument order. Each provider is called
        // once per get.
        CouchbaseManager couchbaseManager = this.couchbaseManagerProvider.get();
        TimelineItemMapper timelineItemMapper = this.timelineItemMapperProvider.get();
        GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo = this.familyMembersInfoProvider.get();
        ServerTimeHolder serverTimeHolder = this.serverTimeHolderProvider.get();
        // Calling getClass throws NullPointerException when the module is null. This happens only
        // after all four dependencies have been fetched.
        module.getClass();
        // The argument order must match TimelineDataSourceImpl's constructor: manager, mapper,
        // family info, server time.
        return new TimelineDataSourceImpl(couchbaseManager, timelineItemMapper, getAuthenticatedUserFamilyMembersInfo, serverTimeHolder);
    }
}
