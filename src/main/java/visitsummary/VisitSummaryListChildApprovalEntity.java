/*
 * A final child row type that copies six of the base row's values into fields of its own and
 * overrides the matching getters to read them, while handing the same values up to
 * VisitSummaryListChildEntity. The remaining base values (prescription status, permanent drug,
 * order button and icon) stay at their defaults, so their inherited getters return false or null.
 * equals, hashCode and toString look only at the six copied fields.
 */
package visitsummary;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VisitSummaryListChildApprovalEntity extends VisitSummaryListChildEntity {
    public final String id2;
    public final String title2;
    public final boolean shouldShowButton2;
    public final String buttonTitle2;
    public final boolean shouldShowSubtitle2;
    public final String subtitle3;

    // Substitutes the default for every argument whose bit is set in mask.
    public VisitSummaryListChildApprovalEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        // Bits 4, 8, 16 and 32 stand for the third through sixth arguments. Bits 1 and 2 are never
        // read, so id and title are always used as given. For example, mask 0x28 keeps both show
        // flags but sets buttonTitle and subtitle to null.
        this(id, title, ((mask & 4) != 0 ? false : shouldShowButton), ((mask & 8) != 0 ? null : buttonTitle), ((mask & 16) != 0 ? false : shouldShowSubtitle), ((mask & 32) == 0 ? subtitle : null));
    }

    public VisitSummaryListChildApprovalEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle) {
        // Mask 0x7C0 sets the bits for the base constructor's seventh to eleventh arguments,
        // giving false, null, false, false and null, the same values passed explicitly. The first
        // six bits are clear, so those values pass through unchanged, and a null id or title is
        // already rejected there before the checks below.
        super(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, false, null, false, false, null, 0x7C0, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id2 = id;
        this.title2 = title;
        this.shouldShowButton2 = shouldShowButton;
        this.buttonTitle2 = buttonTitle;
        this.shouldShowSubtitle2 = shouldShowSubtitle;
        this.subtitle3 = subtitle;
    }

    @Override
    public String getButtonTitle() {
        return this.buttonTitle2;
    }

    @Override
    public String getId() {
        return this.id2;
    }

    @Override
    public boolean getShouldShowButton() {
        return this.shouldShowButton2;
    }

    /**
     * The type test uses this class, so a row of another child type never equals an approval row
     * even when all six values match. Comparison stops at the first differing field.
     */
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(!(object0 instanceof VisitSummaryListChildApprovalEntity)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.id2, ((VisitSummaryListChildApprovalEntity)object0).id2)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.title2, ((VisitSummaryListChildApprovalEntity)object0).title2)) {
            return false;
        }

        if(this.shouldShowButton2 != ((VisitSummaryListChildApprovalEntity)object0).shouldShowButton2) {
            return false;
        }

        if(!Intrinsics.areEqual(this.buttonTitle2, ((VisitSummaryListChildApprovalEntity)object0).buttonTitle2)) {
            return false;
        }

        if(this.shouldShowSubtitle2 != ((VisitSummaryListChildApprovalEntity)object0).shouldShowSubtitle2) {
            return false;
        }

        return Intrinsics.areEqual(this.subtitle3, ((VisitSummaryListChildApprovalEntity)object0).subtitle3);
    }

    /**
     * Uses the same 31-multiplier fold as the other row types over the six copied fields. A null
     * buttonTitle or subtitle adds 0, and the last field is added without a final multiply.
     */
    public int hashCode() {
        int result = this.id2.hashCode() * 31;
        result = StringBuilders.addHash(this.title2, result, 31);
        result = (result + (this.shouldShowButton2 ? 1 : 0)) * 31;
        String buttonTitle2 = this.buttonTitle2;
        result = (result + (buttonTitle2 == null ? 0 : buttonTitle2.hashCode())) * 31;
        result = (result + (this.shouldShowSubtitle2 ? 1 : 0)) * 31;
        String subtitle3 = this.subtitle3;
        return result + (subtitle3 != null ? subtitle3.hashCode() : 0);
    }

    @Override
    public boolean getShouldShowSubtitle() {
        return this.shouldShowSubtitle2;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle3;
    }

    @Override
    public String getTitle() {
        return this.title2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder0 = StringBuilders.of("VisitSummaryListChildApprovalEntity(id=");
        stringBuilder0.append(this.id2);
        stringBuilder0.append(", title=");
        stringBuilder0.append(this.title2);
        stringBuilder0.append(", shouldShowButton=");
        stringBuilder0.append(this.shouldShowButton2);
        stringBuilder0.append(", buttonTitle=");
        stringBuilder0.append(this.buttonTitle2);
        stringBuilder0.append(", shouldShowSubtitle=");
        stringBuilder0.append(this.shouldShowSubtitle2);
        stringBuilder0.append(", subtitle=");
        return ViewUtils.appendChar(stringBuilder0, this.subtitle3, ')');
    }
}
