package membereligibility;

import java.util.List;

/**
 * The answer to a join request as the join summary reads it: one item a member, with his id and
 * the value the join gave him.
 */
public final class EligibilityResponse {
    public final Result result;

    public EligibilityResponse(Result result) {
        this.result = result;
    }

    public static final class Result {
        public final List<Item> items;

        public Result(List<Item> items) {
            this.items = items;
        }
    }

    public static final class Item {
        public final String id;
        public final String value;

        public Item(String id, String value) {
            this.id = id;
            this.value = value;
        }
    }
}
