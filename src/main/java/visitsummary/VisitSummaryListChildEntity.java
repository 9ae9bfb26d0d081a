/*
 * Base row type for an expandable visit summary list, holding eleven final values: id, title,
 * button, subtitle, prescription status, permanent drug and order button settings, and an optional
 * icon. A full constructor checks that id and title are non-null and stores everything, and a
 * constructor taking a bit mask replaces chosen arguments with defaults. Nine shorter constructors
 * fill their trailing arguments through that mask. Subclasses override the getters, and with no
 * equals or hashCode here, base instances compare by identity.
 */
package visitsummary;

import kotlin.jvm.internal.Intrinsics;

public class VisitSummaryListChildEntity {
    public final String id;
    public final String title;
    public final boolean shouldShowButton;
    public final String buttonTitle;
    public final boolean shouldShowSubtitle;
    public final String subtitle;
    public final boolean shouldShowPrescriptionStatus;
    public final String prescriptionStatusText;
    public final boolean shouldShowPermanentDrug;
    public final boolean shouldShowOrderDrugsButton;
    /**
     * Nullable. VisitSummaryListChildIconEntity passes null here and keeps its own icon in icon2.
     */
    public final Integer icon;

    // Substitutes the default for every argument whose bit is set in mask.
    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText, boolean shouldShowPermanentDrug, boolean shouldShowOrderDrugsButton, Integer icon, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        // Bit 1 << (n - 1) stands for the n-th argument, from 4 for shouldShowButton up to 0x400
        // for icon. Bits 1 and 2 are not read, so id and title have no default. Each default is
        // false for a boolean and null for a reference.
        this(id, title, ((mask & 4) != 0 ? false : shouldShowButton), ((mask & 8) != 0 ? null : buttonTitle), ((mask & 16) != 0 ? false : shouldShowSubtitle), ((mask & 32) != 0 ? null : subtitle), ((mask & 0x40) != 0 ? false : shouldShowPrescriptionStatus), ((mask & 0x80) != 0 ? null : prescriptionStatusText), ((mask & 0x100) != 0 ? false : shouldShowPermanentDrug), ((mask & 0x200) != 0 ? false : shouldShowOrderDrugsButton), ((mask & 0x400) != 0 ? null : icon));
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText, boolean shouldShowPermanentDrug, boolean shouldShowOrderDrugsButton, Integer icon) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id = id;
        this.title = title;
        this.shouldShowButton = shouldShowButton;
        this.buttonTitle = buttonTitle;
        this.shouldShowSubtitle = shouldShowSubtitle;
        this.subtitle = subtitle;
        this.shouldShowPrescriptionStatus = shouldShowPrescriptionStatus;
        this.prescriptionStatusText = prescriptionStatusText;
        this.shouldShowPermanentDrug = shouldShowPermanentDrug;
        this.shouldShowOrderDrugsButton = shouldShowOrderDrugsButton;
        this.icon = icon;
    }

    /**
     * Each shorter constructor sets the mask bits of every argument it leaves out; here that is
     * arguments 3 to 11, 4 + 8 + ... + 0x400 = 0x7FC, giving no button, subtitle, status, drug
     * flags or icon. A null id or title is rejected in the full constructor before the checks
     * below run.
     */
    public VisitSummaryListChildEntity(String id, String title) {
        this(id, title, false, null, false, null, false, null, false, false, null, 0x7FC, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton) {
        this(id, title, shouldShowButton, null, false, null, false, null, false, false, null, 0x7F8, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle) {
        this(id, title, shouldShowButton, buttonTitle, false, null, false, null, false, false, null, 0x7F0, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle) {
        this(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, null, false, null, false, false, null, 0x7E0, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    /**
     * Mask 0x7C0 covers arguments 7 to 11 only; the approval, referral and icon row types pass the
     * same mask.
     */
    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle) {
        this(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, false, null, false, false, null, 0x7C0, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus) {
        this(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, shouldShowPrescriptionStatus, null, false, false, null, 0x780, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText) {
        this(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, shouldShowPrescriptionStatus, prescriptionStatusText, false, false, null, 0x700, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText, boolean shouldShowPermanentDrug) {
        this(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, shouldShowPrescriptionStatus, prescriptionStatusText, shouldShowPermanentDrug, false, null, 0x600, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public VisitSummaryListChildEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, boolean shouldShowPrescriptionStatus, String prescriptionStatusText, boolean shouldShowPermanentDrug, boolean shouldShowOrderDrugsButton) {
        // Only icon is defaulted here, through mask 0x400; the drug row type passes the same mask.
        this(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, shouldShowPrescriptionStatus, prescriptionStatusText, shouldShowPermanentDrug, shouldShowOrderDrugsButton, null, 0x400, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
    }

    /**
     * Subclasses override this and the other getters to return their own copies. Those copies hold
     * the same values passed to this class, except icon in the icon row type.
     */
    public String getButtonTitle() {
        return this.buttonTitle;
    }

    /**
     * For a VisitSummaryListChildIconEntity the field here is null and the overriding getter
     * returns the real value, so read the icon through getIcon rather than the field.
     */
    public Integer getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getPrescriptionStatusText() {
        return this.prescriptionStatusText;
    }

    public boolean getShouldShowButton() {
        return this.shouldShowButton;
    }

    public boolean getShouldShowOrderDrugsButton() {
        return this.shouldShowOrderDrugsButton;
    }

    public boolean getShouldShowPermanentDrug() {
        return this.shouldShowPermanentDrug;
    }

    public boolean getShouldShowPrescriptionStatus() {
        return this.shouldShowPrescriptionStatus;
    }

    public boolean getShouldShowSubtitle() {
        return this.shouldShowSubtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }
}
