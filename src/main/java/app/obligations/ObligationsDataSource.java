package app.obligations;

/**
 * Holds the remote source it was built with and hands its calls on.
 */
public final class ObligationsDataSource {
    public final datasource.ObligationsDataSource api;

    public ObligationsDataSource(datasource.ObligationsDataSource api) {
        this.api = api;
    }

    /** The draft the member saved in the request group, from the remote source. */
    public final io.reactivex.Single<com.renletix.obnetec.api.obligations.model.ReferralDraftRaw> fetchDraftData(int groupId, String memberId) {
        return this.api.fetchDraftData(groupId, memberId);
    }
}
