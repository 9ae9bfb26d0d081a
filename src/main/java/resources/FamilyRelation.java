package resources;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each relation carries an Android string resource id for its display label.
 */
public enum FamilyRelation {
    PARENTS(2132018439),
    BROTHERS(2132018430),
    SONS(2132018447),
    PARTNER(2132018440),
    OTHER(2132018438);

    public static final Companion Companion = new Companion(null);
    /**
     * Passed to resource lookups as is; it is not an index.
     */
    public final int stringResId;

    FamilyRelation(int id) {
        this.stringResId = id;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
