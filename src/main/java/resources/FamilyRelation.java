/*
 * Pairs each family relation with a string resource id, kept in stringResId so callers can resolve
 * its text through getString.
 */
package resources;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FamilyRelation {
    PARENTS(R.string.family_relation_parents),
    BROTHERS(R.string.family_relation_brothers),
    SONS(R.string.family_relation_sons),
    PARTNER(R.string.family_relation_partner),
    OTHER(R.string.family_relation_other);

    public static final Companion Companion = new Companion(null);
    /**
     * Set once per constant at construction and never changed afterwards.
     */
    public final int stringResId;

    FamilyRelation(int id) {
        this.stringResId = id;
    }

    /**
     * The companion carries no members of its own and its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
