package app.zenteria;

import app.common.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of an insurance view.
 *
 * @param title title for the section
 * @param hasProcessSucceeded whether the process succeeded
 * @param topIc the top icon
 * @param showBottomIc whether to show or hide the bottom icon
 * @param bottomIc the bottom icon
 */
public final class InsuranceViewEntity {

    public final String title;

    public final boolean hasProcessSucceeded;

    public final int topIc;

    public final boolean showBottomIc;

    public final int bottomIc;

    public InsuranceViewEntity(final String title, final boolean hasProcessSucceeded, final int topIc, final boolean showBottomIc, final int bottomIc) {
        // Only title goes through Intrinsics.checkNotNullParameter. hashCode dereferences it, so a null title makes hashCode
        // throw NullPointerException.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.hasProcessSucceeded = hasProcessSucceeded;
        this.topIc = topIc;
        this.showBottomIc = showBottomIc;
        this.bottomIc = bottomIc;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public InsuranceViewEntity(final String title, final boolean hasProcessSucceeded, final int topIc, final boolean showBottomIc, final int bottomIc,
            final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bit 0x8 defaults showBottomIc to false and bit 0x10 defaults bottomIc to -1. The first
        // three arguments have no default.
        this(title, hasProcessSucceeded, topIc, (defaultsMask & 8) != 0 ? false : showBottomIc,
                (defaultsMask & 0x10) != 0 ? -1 : bottomIc);
    }

    public InsuranceViewEntity(final String title, final boolean hasProcessSucceeded, final int topIc) {
        // 24 is 0x8|0x10, so showBottomIc becomes false and bottomIc becomes -1, not the 0 passed
        // here.
        this(title, hasProcessSucceeded, topIc, false, 0, 24, null);
    }

    public InsuranceViewEntity(final String title, final boolean hasProcessSucceeded, final int topIc, final boolean showBottomIc) {
        // 16 is 0x10 alone, so showBottomIc is kept and bottomIc becomes -1 instead of the 0
        // passed.
        this(title, hasProcessSucceeded, topIc, showBottomIc, 0, 16, null);
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.of("InsuranceViewEntity(title=");
        builder.append(this.title);
        builder.append(", hasProcessSucceeded=");
        builder.append(this.hasProcessSucceeded);
        builder.append(", topIc=");
        builder.append(this.topIc);
        builder.append(", showBottomIc=");
        builder.append(this.showBottomIc);
        builder.append(", bottomIc=");
        return builder.append(this.bottomIc).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof InsuranceViewEntity))
            return false;
        InsuranceViewEntity other = (InsuranceViewEntity) obj;
        return Intrinsics.areEqual(this.title, other.title)
                && this.hasProcessSucceeded == other.hasProcessSucceeded
                && this.topIc == other.topIc
                && this.showBottomIc == other.showBottomIc
                && this.bottomIc == other.bottomIc;
    }

    public final int hashCode() {
        int hash = this.title.hashCode() * 31;
        int succeeded = this.hasProcessSucceeded ? 1 : 0;
        int i3 = (((hash + succeeded) * 31) + this.topIc) * 31;
        int showBottom = this.showBottomIc ? 1 : 0;
        // For title hash h, true, topIc 5, false and bottomIc -1 this gives 923521*h + 34595,
        // wrapping on int overflow.
        return ((i3 + showBottom) * 31) + this.bottomIc;
    }

}
