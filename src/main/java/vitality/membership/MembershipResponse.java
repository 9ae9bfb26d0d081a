package vitality.membership;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wire form of the membership query's answer, as app.address.AddressResponseMapper reads it:
 * results, each with entries that carry the membership details.
 */
public final class MembershipResponse {

    @SerializedName("results")
    public final List<Result> results;

    public MembershipResponse(List<Result> results) {
        this.results = results;
    }

    /** One result of the query. */
    public static final class Result {
        @SerializedName("entries")
        public final List<Entry> entries;

        public Result(List<Entry> entries) {
            this.entries = entries;
        }
    }

    /** One entry of a result: the membership's details. */
    public static final class Entry {
        @SerializedName("details")
        public final MembershipDetails details;

        public Entry(MembershipDetails details) {
            this.details = details;
        }
    }
}
