/*
 * A group header in the expandable visit summary list, holding a non-null id and title, an int
 * icon value and a mutable isExpanded flag. The three-argument constructor goes through the mask
 * constructor, which defaults isExpanded to false. equals and hashCode both include isExpanded, so
 * flipping it changes the object's equality and its hash.
 */
package visitsummary;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class VisitSummaryListGroupEntity {
    public final String id;
    public final String title;
    public final int ic;
    /**
     * The only non-final field among these list entities. Toggling it while the group is a key in
     * a hash-based set or map moves its hash away from where it was stored.
     */
    public boolean isExpanded;

    // Substitutes the default for isExpanded when its bit is set in mask.
    public VisitSummaryListGroupEntity(String id, String title, int ic, boolean isExpanded, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        // Bit 8 stands for the fourth argument, isExpanded; the other arguments have no default.
        this(id, title, ic, ((mask & 8) != 0 ? false : isExpanded));
    }

    public VisitSummaryListGroupEntity(String id, String title, int ic, boolean isExpanded) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.ic = ic;
        this.isExpanded = isExpanded;
    }

    public VisitSummaryListGroupEntity(String id, String title, int ic) {
        this(id, title, ic, false, 8, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(object0 instanceof VisitSummaryListGroupEntity) {
            if(Intrinsics.areEqual(this.id, ((VisitSummaryListGroupEntity)object0).id)) {
                if(Intrinsics.areEqual(this.title, ((VisitSummaryListGroupEntity)object0).title)) {
                    if(this.ic == ((VisitSummaryListGroupEntity)object0).ic) {
                        return this.isExpanded == ((VisitSummaryListGroupEntity)object0).isExpanded;
                    }
                }
            }

            return false;
        }

        return false;
    }

    public int hashCode() {
        // The same 31-multiplier fold written as 0x1F: title is folded onto id's hash times 31, ic
        // is added, the sum is multiplied by 31, and 1 is added when expanded. Toggling isExpanded
        // therefore changes the hash by exactly 1.
        return (StringBuilders.addHash(this.title, this.id.hashCode() * 0x1F, 0x1F) + this.ic) * 0x1F + (this.isExpanded ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder0 = StringBuilders.of("VisitSummaryListGroupEntity(id=");
        stringBuilder0.append(this.id);
        stringBuilder0.append(", title=");
        stringBuilder0.append(this.title);
        stringBuilder0.append(", ic=");
        stringBuilder0.append(this.ic);
        stringBuilder0.append(", isExpanded=");
        return stringBuilder0.append(this.isExpanded).append(')').toString();
    }
}
