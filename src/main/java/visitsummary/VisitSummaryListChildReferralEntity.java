/*
 * A final child row type for referral entries with the same shape as the approval row. It copies
 * six values into its own fields, overrides the six matching getters, and passes the same values
 * to the base class with prescription, drug and icon values left at false or null. equals,
 * hashCode and toString cover only those six fields.
 */
package visitsummary;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VisitSummaryListChildReferralEntity extends VisitSummaryListChildEntity {
    public final String id4;
    public final String title4;
    public final boolean shouldShowButton4;
    public final String buttonTitle4;
    public final boolean shouldShowSubtitle4;
    public final String subtitle5;

    // Substitutes the default for every argument whose bit is set in mask.
    public VisitSummaryListChildReferralEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        // Mask bits 4, 8, 16 and 32 map to shouldShowButton, buttonTitle, shouldShowSubtitle and
        // subtitle; id and title have none. For instance, mask 0x14 sets shouldShowButton and
        // shouldShowSubtitle to false and keeps both strings.
        this(id, title, ((mask & 4) != 0 ? false : shouldShowButton), ((mask & 8) != 0 ? null : buttonTitle), ((mask & 16) != 0 ? false : shouldShowSubtitle), ((mask & 32) == 0 ? subtitle : null));
    }

    public VisitSummaryListChildReferralEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle) {
        // The base constructor defaults its seventh to eleventh arguments through mask 0x7C0. It
        // also rejects a null id or title before the checks below run.
        super(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, false, null, false, false, null, 0x7C0, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id4 = id;
        this.title4 = title;
        this.shouldShowButton4 = shouldShowButton;
        this.buttonTitle4 = buttonTitle;
        this.shouldShowSubtitle4 = shouldShowSubtitle;
        this.subtitle5 = subtitle;
    }

    @Override
    public String getButtonTitle() {
        return this.buttonTitle4;
    }

    @Override
    public String getId() {
        return this.id4;
    }

    @Override
    public boolean getShouldShowButton() {
        return this.shouldShowButton4;
    }

    /**
     * Equality needs both objects to be referral rows. An approval row holding identical values is
     * not equal, because each type tests for its own class.
     */
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(!(object0 instanceof VisitSummaryListChildReferralEntity)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.id4, ((VisitSummaryListChildReferralEntity)object0).id4)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.title4, ((VisitSummaryListChildReferralEntity)object0).title4)) {
            return false;
        }

        if(this.shouldShowButton4 != ((VisitSummaryListChildReferralEntity)object0).shouldShowButton4) {
            return false;
        }

        if(!Intrinsics.areEqual(this.buttonTitle4, ((VisitSummaryListChildReferralEntity)object0).buttonTitle4)) {
            return false;
        }

        if(this.shouldShowSubtitle4 != ((VisitSummaryListChildReferralEntity)object0).shouldShowSubtitle4) {
            return false;
        }

        return Intrinsics.areEqual(this.subtitle5, ((VisitSummaryListChildReferralEntity)object0).subtitle5);
    }

    /**
     * A 31-multiplier fold over the six fields: with result 100 before the shouldShowSubtitle step
     * and the flag false, that step gives (100 + 0) * 31 = 3100. A null subtitle adds 0 and ends
     * the sum without another multiply.
     */
    public int hashCode() {
        int result = this.id4.hashCode() * 31;
        result = StringBuilders.addHash(this.title4, result, 31);
        result = (result + (this.shouldShowButton4 ? 1 : 0)) * 31;
        String buttonTitle4 = this.buttonTitle4;
        result = (result + (buttonTitle4 == null ? 0 : buttonTitle4.hashCode())) * 31;
        result = (result + (this.shouldShowSubtitle4 ? 1 : 0)) * 31;
        String subtitle5 = this.subtitle5;
        return result + (subtitle5 != null ? subtitle5.hashCode() : 0);
    }

    @Override
    public boolean getShouldShowSubtitle() {
        return this.shouldShowSubtitle4;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle5;
    }

    @Override
    public String getTitle() {
        return this.title4;
    }

    /**
     * Labels values with the base names (id, title, ...) rather than the numbered field names,
     * matching the other row types' format.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder0 = StringBuilders.of("VisitSummaryListChildReferralEntity(id=");
        stringBuilder0.append(this.id4);
        stringBuilder0.append(", title=");
        stringBuilder0.append(this.title4);
        stringBuilder0.append(", shouldShowButton=");
        stringBuilder0.append(this.shouldShowButton4);
        stringBuilder0.append(", buttonTitle=");
        stringBuilder0.append(this.buttonTitle4);
        stringBuilder0.append(", shouldShowSubtitle=");
        stringBuilder0.append(this.shouldShowSubtitle4);
        stringBuilder0.append(", subtitle=");
        return ViewUtils.appendChar(stringBuilder0, this.subtitle5, ')');
    }
}
