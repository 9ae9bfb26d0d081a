/*
 * A final child row type for a list row with an icon. It keeps its seven values in fields of its
 * own and overrides the seven matching getters, while the base class receives the first six and a
 * null icon. It defines no equals, hashCode or toString, so it compares by identity.
 */
package visitsummary;

import kotlin.jvm.internal.Intrinsics;

public final class VisitSummaryListChildIconEntity extends VisitSummaryListChildEntity {
    public final String id5;
    public final String title5;
    public final boolean shouldShowButton5;
    public final String buttonTitle5;
    public final boolean shouldShowSubtitle5;
    public final String subtitle6;
    public final Integer icon2;

    // Substitutes the default for every argument whose bit is set in mask.
    public VisitSummaryListChildIconEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, Integer icon, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructor) {
        // Here bit 0x40 stands for icon, the seventh argument of this constructor, not for
        // shouldShowPrescriptionStatus as in the base mask constructor. Bits 1 and 2 are never
        // read.
        this(id, title, ((mask & 4) != 0 ? false : shouldShowButton), ((mask & 8) != 0 ? null : buttonTitle), ((mask & 16) != 0 ? false : shouldShowSubtitle), ((mask & 32) != 0 ? null : subtitle), ((mask & 0x40) == 0 ? icon : null));
    }

    public VisitSummaryListChildIconEntity(String id, String title, boolean shouldShowButton, String buttonTitle, boolean shouldShowSubtitle, String subtitle, Integer icon) {
        // The icon passed to the base is null with its bit set in 0x7C0, so the base field icon
        // stays null and only icon2 and getIcon hold the value.
        super(id, title, shouldShowButton, buttonTitle, shouldShowSubtitle, subtitle, false, null, false, false, null, 0x7C0, null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id5 = id;
        this.title5 = title;
        this.shouldShowButton5 = shouldShowButton;
        this.buttonTitle5 = buttonTitle;
        this.shouldShowSubtitle5 = shouldShowSubtitle;
        this.subtitle6 = subtitle;
        this.icon2 = icon;
    }

    @Override
    public String getButtonTitle() {
        return this.buttonTitle5;
    }

    @Override
    public Integer getIcon() {
        return this.icon2;
    }

    @Override
    public String getId() {
        return this.id5;
    }

    @Override
    public boolean getShouldShowButton() {
        return this.shouldShowButton5;
    }

    @Override
    public boolean getShouldShowSubtitle() {
        return this.shouldShowSubtitle5;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle6;
    }

    @Override
    public String getTitle() {
        return this.title5;
    }
}
