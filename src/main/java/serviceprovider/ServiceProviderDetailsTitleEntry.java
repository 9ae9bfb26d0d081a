/*
 * Describes the title row of a service provider section: title, subtitle, provider type, an
 * optional content description, an optional drawable and an optional expanded subtitle. It passes
 * four of these to the SectionInfo superclass but also keeps its own copies, which the overridden
 * getters and the setters use. Shorter overloads fill in defaults through a bit-mask constructor,
 * as the details entry does.
 */
package serviceprovider;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model2.ProviderCard;

import app.model2.SectionInfo;

public final class ServiceProviderDetailsTitleEntry extends SectionInfo {
    public String subtitle;
    /**
     * Nullable, and never passed to the superclass. It takes part in equals and hashCode, so two
     * entries differing only in drawable instance may compare unequal.
     */
    public Drawable icDoctor;
    public String title;
    public String subtitleExpanded;
    public String providerIcContentDesc;
    /**
     * Non-null after construction, and defaults to NO_TYPE under mask bit 4.
     */
    public ProviderCard.ProviderType providerType;

    @Override
    public final int hashCode() {
        // Title, subtitle and providerType are dereferenced and must be non-null. Enum hashCode is
        // identity-based, so this hash can differ between process runs and should not be
        // persisted.
        int result = this.title.hashCode();
        result = 31 * result + this.subtitle.hashCode();
        result = 31 * result + this.providerType.hashCode();
        result = 31 * result + (this.providerIcContentDesc == null ? 0 : this.providerIcContentDesc.hashCode());
        result = 31 * result + (this.icDoctor == null ? 0 : this.icDoctor.hashCode());
        result = 31 * result + (this.subtitleExpanded == null ? 0 : this.subtitleExpanded.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order, including the drawable's own toString.
        StringBuilder sb = new StringBuilder("ServiceProviderDetailsTitleEntry(title=").append(this.title).append(", subtitle=").append(this.subtitle);
        sb.append(", providerType=").append(this.providerType).append(", providerIcContentDesc=").append(this.providerIcContentDesc);
        sb.append(", icDoctor=").append(this.icDoctor).append(", subtitleExpanded=").append(this.subtitleExpanded).append(')');
        return sb.toString();
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ServiceProviderDetailsTitleEntry(String title, String subtitle, ProviderCard.ProviderType providerType, String providerIcContentDesc, Drawable icDoctor, String subtitleExpanded, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 title, 2 subtitle, 4 providerType (NO_TYPE), 8 content description, 16 drawable,
        // 32 expanded subtitle. Mask 63 therefore yields "", "", NO_TYPE, null, null, null.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : subtitle, (mask & 4) != 0 ? ProviderCard.ProviderType.NO_TYPE : providerType, (mask & 8) != 0 ? null : providerIcContentDesc, (mask & 16) != 0 ? null : icDoctor, (mask & 32) != 0 ? null : subtitleExpanded);
    }

    @Override
    public final String getLabel() {
        // Returns the content description, which may be null.
        return this.providerIcContentDesc;
    }

    @Override
    public final ProviderCard.ProviderType getEntry() {
        return this.providerType;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * Rejects null, then writes this class's field, which the overridden getSubtitle reads back.
     */
    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public ServiceProviderDetailsTitleEntry(String title, String subtitle, ProviderCard.ProviderType providerType, String providerIcContentDesc, Drawable icDoctor, String subtitleExpanded) {
        // The superclass constructor must run first, so the null checks only happen after it has
        // received the values.
        super(title, subtitle, providerType, providerIcContentDesc);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
        this.title = title;
        this.subtitle = subtitle;
        this.providerType = providerType;
        this.providerIcContentDesc = providerIcContentDesc;
        this.icDoctor = icDoctor;
        this.subtitleExpanded = subtitleExpanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceProviderDetailsTitleEntry)) {
            return false;
        }
        ServiceProviderDetailsTitleEntry serviceProviderDetailsTitleEntry = (ServiceProviderDetailsTitleEntry) obj;
        // Compares providerType by reference, which is correct for enum constants. The other
        // fields use null-safe equality, matching hashCode's field set.
        return Intrinsics.areEqual(this.title, serviceProviderDetailsTitleEntry.title) && Intrinsics.areEqual(this.subtitle, serviceProviderDetailsTitleEntry.subtitle) && this.providerType == serviceProviderDetailsTitleEntry.providerType && Intrinsics.areEqual(this.providerIcContentDesc, serviceProviderDetailsTitleEntry.providerIcContentDesc) && Intrinsics.areEqual(this.icDoctor, serviceProviderDetailsTitleEntry.icDoctor) && Intrinsics.areEqual(this.subtitleExpanded, serviceProviderDetailsTitleEntry.subtitleExpanded);
    }

    public ServiceProviderDetailsTitleEntry(String title, String subtitle, ProviderCard.ProviderType providerType, String providerIcContentDesc, Drawable icDoctor) {
        this(title, subtitle, providerType, providerIcContentDesc, icDoctor, null, 32, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
    }

    public ServiceProviderDetailsTitleEntry(String title, String subtitle, ProviderCard.ProviderType providerType, String providerIcContentDesc) {
        // Mask 48 defaults the drawable and expanded subtitle to null.
        this(title, subtitle, providerType, providerIcContentDesc, null, null, 48, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
    }

    public ServiceProviderDetailsTitleEntry(String title, String subtitle, ProviderCard.ProviderType providerType) {
        // Mask 56 keeps the first three arguments and nulls the three optional ones.
        this(title, subtitle, providerType, null, null, null, 56, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
    }

    public ServiceProviderDetailsTitleEntry(String title, String subtitle) {
        // Mask 60 keeps title and subtitle, and providerType falls back to NO_TYPE.
        this(title, subtitle, null, null, null, null, 60, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
    }

    public ServiceProviderDetailsTitleEntry(String title) {
        // Mask 62 keeps only the title, and the subtitle becomes "".
        this(title, null, null, null, null, null, 62, null);
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public ServiceProviderDetailsTitleEntry() {
        // Mask 63 defaults all six values.
        this(null, null, null, null, null, null, 63, null);
    }
}
