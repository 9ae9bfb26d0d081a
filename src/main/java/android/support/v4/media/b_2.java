package android.support.v4.media;

/**
 * Shared helpers of the app's own code, gathered here by the shrinker (outlined calls).
 */
public final class b_2 {
    // Name of a backend response status held as its number: 1 OK, 2 TRANSIENT_ERROR,
    // 3 FATAL_ERROR, 4 INVALID_PAYLOAD.
    public static String o(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }

    // Name of a visit type screen state held as its number: 1 and 2 virtual, 3 and 4 in person
    // (isolated member first), 6 one kind of visit only, 7 both kinds, 5 none of these.
    public static String q(int state) {
        switch (state) {
            case 1:
                return "VIRTUAL_ISOLATED";
            case 2:
                return "VIRTUAL";
            case 3:
                return "IN_PERSON_ISOLATED";
            case 4:
                return "IN_PERSON";
            case 5:
                return "UNDECIDED";
            case 6:
                return "SINGLE_VISIT_MODE";
            case 7:
                return "MIXED_VISIT_MODES";
            default:
                return "null";
        }
    }
}
