/*
 * A final child row type for drug entries that copies all ten of its row values into fields of its
 * own and overrides each matching getter to return them. The same ten values also go to
 * VisitSummaryListChildEntity with only the icon left at its null default, so getIcon, which is
 * not overridden, returns null. equals, hashCode and toString work on the ten copied fields, and
 * equality requires both sides to be drug rows.
 */
package visitsummary;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class VisitSummaryListChildDrugEntity extends VisitSummaryListChildEntity {
    public final String id3;
    public final String title3;
    public final boolean shouldShowButton3;
    public final String buttonTitle3;
    public final boolean shouldShowSubtitle3;
    public final String subtitle4;
    /**
     * The approval, referral and icon row types pass false or null for the base versions of these
     * four values, so only drug rows carry them.
     */
    public final boolean shouldShowPrescriptionStatus2;
    /**
     * May be null with either value of shouldShowPrescriptionStatus2, since the constructor checks
     * only id and title.
     */
    public final String prescriptionStatusText2;
    public final boolean shouldShowPermanentDrug2;
    public final boolean shouldShowOrderDrugsButton2;

    // Substitutes the default for every argument whose bit is set in mask.
    public VisitSummaryListChildDrugEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText, boolean shouldShowPermanentDrug, boolean shouldShowOrderDrugsButton, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        // Bits 4 through 0x200 double at each step and match the third through tenth arguments; id
        // and title have no bit. For example, mask 0x300 forces shouldShowPermanentDrug and
        // shouldShowOrderDrugsButton to false and keeps the rest.
        this(id, title, ((mask & 4) != 0 ? false : shouldShowButton), ((mask & 8) != 0 ? null : buttonTitle), ((mask & 16) != 0 ? false : shouldShowSubtitle), ((mask & 32) != 0 ? null : subtitle), ((mask & 0x40) != 0 ? false : shouldShowPrescriptionStatus), ((mask & 0x80) == 0 ? prescriptionStatusText : null), ((mask & 0x100) != 0 ? false : shouldShowPermanentDrug), ((mask & 0x200) != 0 ? false : shouldShowOrderDrugsButton));
    }

    public VisitSummaryListChildDrugEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText, boolean shouldShowPermanentDrug, boolean shouldShowOrderDrugsButton) {
        // Mask 0x400 sets only the icon bit of the base constructor, so the base stores the same
        // ten values as this class plus a null icon.
        super(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, shouldShowPrescriptionStatus, prescriptionStatusText, shouldShowPermanentDrug, shouldShowOrderDrugsButton, null, 0x400, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id3 = id;
        this.title3 = title;
        this.shouldShowButton3 = shouldShowButton;
        this.buttonTitle3 = buttonTitle;
        this.shouldShowSubtitle3 = shouldShowSubtitle;
        this.subtitle4 = subtitle;
        this.shouldShowPrescriptionStatus2 = shouldShowPrescriptionStatus;
        this.prescriptionStatusText2 = prescriptionStatusText;
        this.shouldShowPermanentDrug2 = shouldShowPermanentDrug;
        this.shouldShowOrderDrugsButton2 = shouldShowOrderDrugsButton;
    }

    @Override
    public String getButtonTitle() {
        return this.buttonTitle3;
    }

    @Override
    public String getId() {
        return this.id3;
    }

    @Override
    public String getPrescriptionStatusText() {
        return this.prescriptionStatusText2;
    }

    @Override
    public boolean getShouldShowButton() {
        return this.shouldShowButton3;
    }

    /**
     * Compares the ten copied fields in declaration order and returns false at the first
     * difference. Reference fields use Intrinsics.areEqual, so a null prescriptionStatusText
     * equals only another null.
     */
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(!(object0 instanceof VisitSummaryListChildDrugEntity)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.id3, ((VisitSummaryListChildDrugEntity)object0).id3)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.title3, ((VisitSummaryListChildDrugEntity)object0).title3)) {
            return false;
        }

        if(this.shouldShowButton3 != ((VisitSummaryListChildDrugEntity)object0).shouldShowButton3) {
            return false;
        }

        if(!Intrinsics.areEqual(this.buttonTitle3, ((VisitSummaryListChildDrugEntity)object0).buttonTitle3)) {
            return false;
        }

        if(this.shouldShowSubtitle3 != ((VisitSummaryListChildDrugEntity)object0).shouldShowSubtitle3) {
            return false;
        }

        if(!Intrinsics.areEqual(this.subtitle4, ((VisitSummaryListChildDrugEntity)object0).subtitle4)) {
            return false;
        }

        if(this.shouldShowPrescriptionStatus2 != ((VisitSummaryListChildDrugEntity)object0).shouldShowPrescriptionStatus2) {
            return false;
        }

        if(!Intrinsics.areEqual(this.prescriptionStatusText2, ((VisitSummaryListChildDrugEntity)object0).prescriptionStatusText2)) {
            return false;
        }

        if(this.shouldShowPermanentDrug2 != ((VisitSummaryListChildDrugEntity)object0).shouldShowPermanentDrug2) {
            return false;
        }

        return this.shouldShowOrderDrugsButton2 == ((VisitSummaryListChildDrugEntity)object0).shouldShowOrderDrugsButton2;
    }

    @Override
    public boolean getShouldShowOrderDrugsButton() {
        return this.shouldShowOrderDrugsButton2;
    }

    @Override
    public boolean getShouldShowPermanentDrug() {
        return this.shouldShowPermanentDrug2;
    }

    @Override
    public boolean getShouldShowPrescriptionStatus() {
        return this.shouldShowPrescriptionStatus2;
    }

    /**
     * Folds the ten fields with multiplier 31, with booleans adding 1 or 0 and nullable strings
     * adding 0 when null. For the two trailing flags: if result is 62 before the
     * shouldShowPermanentDrug step and both flags are true, it becomes (62 + 1) * 31 = 1953, and
     * 1953 + 1 = 1954 is returned.
     */
    public int hashCode() {
        int result = this.id3.hashCode() * 31;
        result = StringBuilders.addHash(this.title3, result, 31);
        result = (result + (this.shouldShowButton3 ? 1 : 0)) * 31;
        String buttonTitle3 = this.buttonTitle3;
        result = (result + (buttonTitle3 == null ? 0 : buttonTitle3.hashCode())) * 31;
        result = (result + (this.shouldShowSubtitle3 ? 1 : 0)) * 31;
        String subtitle4 = this.subtitle4;
        result = (result + (subtitle4 == null ? 0 : subtitle4.hashCode())) * 31;
        result = (result + (this.shouldShowPrescriptionStatus2 ? 1 : 0)) * 31;
        String prescriptionStatusText2 = this.prescriptionStatusText2;
        result = (result + (prescriptionStatusText2 != null ? prescriptionStatusText2.hashCode() : 0)) * 31;
        result = (result + (this.shouldShowPermanentDrug2 ? 1 : 0)) * 31;
        return result + (this.shouldShowOrderDrugsButton2 ? 1 : 0);
    }

    @Override
    public boolean getShouldShowSubtitle() {
        return this.shouldShowSubtitle3;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle4;
    }

    @Override
    public String getTitle() {
        return this.title3;
    }

    /**
     * Labels the values with the base names rather than the field names here, for example
     * "subtitle=" for subtitle4, matching the other row types' output.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder0 = StringBuilders.of("VisitSummaryListChildDrugEntity(id=");
        stringBuilder0.append(this.id3);
        stringBuilder0.append(", title=");
        stringBuilder0.append(this.title3);
        stringBuilder0.append(", shouldShowButton=");
        stringBuilder0.append(this.shouldShowButton3);
        stringBuilder0.append(", buttonTitle=");
        stringBuilder0.append(this.buttonTitle3);
        stringBuilder0.append(", shouldShowSubtitle=");
        stringBuilder0.append(this.shouldShowSubtitle3);
        stringBuilder0.append(", subtitle=");
        stringBuilder0.append(this.subtitle4);
        stringBuilder0.append(", shouldShowPrescriptionStatus=");
        stringBuilder0.append(this.shouldShowPrescriptionStatus2);
        stringBuilder0.append(", prescriptionStatusText=");
        stringBuilder0.append(this.prescriptionStatusText2);
        stringBuilder0.append(", shouldShowPermanentDrug=");
        stringBuilder0.append(this.shouldShowPermanentDrug2);
        stringBuilder0.append(", shouldShowOrderDrugsButton=");
        return stringBuilder0.append(this.shouldShowOrderDrugsButton2).append(')').toString();
    }
}
