/*
 * Holds the data for a process summary screen: a success flag, an icon, a title, two further
 * flags, up to two nested SecondaryDetailsViewEntity values, up to two nested InsuranceViewEntity
 * values, and three name strings. Every shorter constructor leads to the twelve-argument one
 * through the mask constructor. The mask chooses which trailing arguments take defaults. equals,
 * hashCode and toString all read the same twelve fields in declaration order, and nested entities
 * contribute through their own methods. The last three fields are not final, so reassigning them
 * changes equality and hash after construction.
 */
package app.zenteria;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Summary of a baby registration process.
 *
 * @param hasProcessSucceeded whether the process succeeded
 * @param screenIc icon of the screen
 * @param title the screen title
 * @param topSecondaryDetailsViewEntity the top secondary details view
 * @param bottomSecondaryDetailsViewEntity the bottom secondary details view
 * @param topInsuranceEntity the top insurance view
 * @param bottomInsuranceEntity the bottom insurance view
 * @property showTwoInsuranceViews whether both insurance views are shown
 * @property firstName first name
 * @property lastName last name
 * @property creditType credit type
 */
public final class ZenteRiaProcessSummaryEntity {

    public final boolean hasProcessSucceeded;

    public final int screenIc;

    public final String title;

    /**
     * This flag is compared and hashed like the other flags, and it defaults to false when mask
     * bit 8 is set.
     */
    public final boolean showToNonStopMember;

    /**
     * Either secondary details view may be null. A null view adds 0 to hashCode and is equal only
     * to another null in equals. Mask bits 0x10 and 0x20 set the top and bottom views to null.
     */
    public final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity;

    public final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity;

    /**
     * Nulls are handled the same way as for the secondary views. Mask bits 0x40 and 0x100 set the
     * top and bottom insurance views to null.
     */
    public final InsuranceViewEntity topInsuranceEntity;

    public final boolean showTwoInsuranceViews;

    public final InsuranceViewEntity bottomInsuranceEntity;

    /**
     * The three name fields can be reassigned after construction. equals and hashCode read them,
     * so changing one after the instance has been hashed changes its hash.
     */
    public String firstName;

    public String lastName;

    public String creditType;

    public ZenteRiaProcessSummaryEntity(
            final boolean hasProcessSucceeded,
            final int screenIc,
            final String title,
            final boolean showToNonStopMember,
            final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity,
            final InsuranceViewEntity topInsuranceEntity,
            final boolean showTwoInsuranceViews,
            final InsuranceViewEntity bottomInsuranceEntity,
            final String firstName,
            final String lastName,
            final String creditType) {
        // Of the reference arguments, only title goes through Intrinsics.checkNotNullParameter. Every other one is stored as
        // given and may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.hasProcessSucceeded = hasProcessSucceeded;
        this.screenIc = screenIc;
        this.title = title;
        this.showToNonStopMember = showToNonStopMember;
        this.topSecondaryDetailsViewEntity = topSecondaryDetailsViewEntity;
        this.bottomSecondaryDetailsViewEntity = bottomSecondaryDetailsViewEntity;
        this.topInsuranceEntity = topInsuranceEntity;
        this.showTwoInsuranceViews = showTwoInsuranceViews;
        this.bottomInsuranceEntity = bottomInsuranceEntity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.creditType = creditType;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public ZenteRiaProcessSummaryEntity(
            final boolean hasProcessSucceeded,
            final int screenIc,
            final String title,
            final boolean showToNonStopMember,
            final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity,
            final InsuranceViewEntity topInsuranceEntity,
            final boolean showTwoInsuranceViews,
            final InsuranceViewEntity bottomInsuranceEntity,
            final String firstName,
            final String lastName,
            final String creditType,
            final int defaultsMask,
            final DefaultConstructorMarker marker) {
        // The low three mask bits (1, 2 and 4) are never read, so the first three arguments always
        // pass through. Bits 8 through 0x800 cover the nine remaining arguments in parameter
        // order: flags default to false, nested entities to null and strings to "". For example,
        // mask 0x210 replaces topSecondaryDetailsViewEntity with null and firstName with "", and
        // keeps every other argument.
        this(hasProcessSucceeded, screenIc, title,
                (defaultsMask & 8) != 0 ? false : showToNonStopMember,
                (defaultsMask & 0x10) != 0 ? null : topSecondaryDetailsViewEntity,
                (defaultsMask & 0x20) != 0 ? null : bottomSecondaryDetailsViewEntity,
                (defaultsMask & 0x40) != 0 ? null : topInsuranceEntity,
                (defaultsMask & 0x80) != 0 ? false : showTwoInsuranceViews,
                (defaultsMask & 0x100) != 0 ? null : bottomInsuranceEntity,
                (defaultsMask & 0x200) != 0 ? "" : firstName,
                (defaultsMask & 0x400) != 0 ? "" : lastName,
                (defaultsMask & 0x800) != 0 ? "" : creditType);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title) {
        // 4088 is 0xFF8, which sets every bit from 8 to 0x800, so all nine optional arguments take
        // defaults. The three names end up "" rather than null, even though null is passed.
        this(hasProcessSucceeded, screenIc, title, false, null, null, null, false, null, null, null, null, 4088, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember) {
        // 4080 (0xFF0) leaves bit 8 clear, so showToNonStopMember is kept and the eight later
        // arguments take defaults.
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, null, null, null, false, null, null, null, null,
                4080, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity) {
        // 4064 (0xFE0) also keeps topSecondaryDetailsViewEntity, and the seven later arguments
        // take defaults.
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity, null, null, false,
                null, null, null, null, 4064, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity) {
        // 4032 (0xFC0) keeps both secondary details views, and every argument from
        // topInsuranceEntity onward takes its default.
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity,
                bottomSecondaryDetailsViewEntity, null, false, null, null, null, null, 4032, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity, final InsuranceViewEntity topInsuranceEntity) {
        // 3968 (0xF80) also keeps topInsuranceEntity, and showTwoInsuranceViews and everything
        // after it take defaults.
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity,
                bottomSecondaryDetailsViewEntity, topInsuranceEntity, false, null, null, null, null, 3968, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity, final InsuranceViewEntity topInsuranceEntity,
            final boolean showTwoInsuranceViews) {
        // 3840 (0xF00) keeps showTwoInsuranceViews. The bottom insurance view becomes null and the
        // three names become "".
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity,
                bottomSecondaryDetailsViewEntity, topInsuranceEntity, showTwoInsuranceViews, null, null, null, null, 3840,
                null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity, final InsuranceViewEntity topInsuranceEntity,
            final boolean showTwoInsuranceViews, final InsuranceViewEntity bottomInsuranceEntity) {
        // 3584 (0xE00) sets only the three name bits, so firstName, lastName and creditType become
        // "".
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity,
                bottomSecondaryDetailsViewEntity, topInsuranceEntity, showTwoInsuranceViews, bottomInsuranceEntity, null,
                null, null, 3584, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity, final InsuranceViewEntity topInsuranceEntity,
            final boolean showTwoInsuranceViews, final InsuranceViewEntity bottomInsuranceEntity, final String firstName) {
        // 3072 (0xC00) keeps firstName as passed, even a null, and sets lastName and creditType to
        // "".
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity,
                bottomSecondaryDetailsViewEntity, topInsuranceEntity, showTwoInsuranceViews, bottomInsuranceEntity,
                firstName, null, null, 3072, null);
    }

    public ZenteRiaProcessSummaryEntity(final boolean hasProcessSucceeded, final int screenIc, final String title,
            final boolean showToNonStopMember, final SecondaryDetailsViewEntity topSecondaryDetailsViewEntity,
            final SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity, final InsuranceViewEntity topInsuranceEntity,
            final boolean showTwoInsuranceViews, final InsuranceViewEntity bottomInsuranceEntity, final String firstName,
            final String lastName) {
        // 2048 (0x800) sets only the creditType bit, so creditType becomes "" while a null
        // firstName or lastName is stored as null.
        this(hasProcessSucceeded, screenIc, title, showToNonStopMember, topSecondaryDetailsViewEntity,
                bottomSecondaryDetailsViewEntity, topInsuranceEntity, showTwoInsuranceViews, bottomInsuranceEntity,
                firstName, lastName, null, 2048, null);
    }

    /**
     * Folds the twelve fields in declaration order with multiplier 31, starting from the success
     * flag as 1 or 0. For example, true with screenIc 5 gives (1 * 31 + 5) * 31 = 1116, which
     * StringBuilders.addHash receives as the running value along with title.
     */
    public final int hashCode() {
        int i;
        boolean z = this.hasProcessSucceeded;
        int i2 = 1;
        int i3 = z ? 1 : 0;
        int l = StringBuilders.addHash(this.title, ((i3 * 31) + this.screenIc) * 31, 31);
        int i5 = (l + (this.showToNonStopMember ? 1 : 0)) * 31;
        SecondaryDetailsViewEntity secondaryDetailsViewEntity = this.topSecondaryDetailsViewEntity;
        // i6 stays 0 until the creditType step, where it takes that string's hash if creditType is
        // present.
        int i6 = 0;
        // Each nullable reference from here on adds 0 when null and its own hashCode otherwise,
        // and the running sum is multiplied by 31 before the next field.
        if (secondaryDetailsViewEntity == null) {
            i = 0;
        } else {
            i = secondaryDetailsViewEntity.hashCode();
        }
        int i7 = (i5 + i) * 31;
        SecondaryDetailsViewEntity bottomSecondaryDetailsViewEntity = this.bottomSecondaryDetailsViewEntity;
        int i8 = 0;
        if (bottomSecondaryDetailsViewEntity == null) {
            i8 = 0;
        } else {
            i8 = bottomSecondaryDetailsViewEntity.hashCode();
        }
        int i9 = (i7 + i8) * 31;
        InsuranceViewEntity insuranceViewEntity = this.topInsuranceEntity;
        int i10 = 0;
        if (insuranceViewEntity == null) {
            i10 = 0;
        } else {
            i10 = insuranceViewEntity.hashCode();
        }
        int i11 = (i9 + i10) * 31;
        boolean z3 = this.showTwoInsuranceViews;
        // i2 starts at 1 and is cleared only when the flag is false, so it ends as 1 for true and
        // 0 for false, the same encoding the other flags use.
        if (!z3) {
            i2 = z3 ? 1 : 0;
        }
        int i12 = (i11 + i2) * 31;
        InsuranceViewEntity bottomInsuranceEntity = this.bottomInsuranceEntity;
        int i13 = 0;
        if (bottomInsuranceEntity == null) {
            i13 = 0;
        } else {
            i13 = bottomInsuranceEntity.hashCode();
        }
        int i14 = (i12 + i13) * 31;
        String firstName = this.firstName;
        int i15 = 0;
        if (firstName == null) {
            i15 = 0;
        } else {
            i15 = firstName.hashCode();
        }
        int i16 = (i14 + i15) * 31;
        String lastName = this.lastName;
        int i17 = 0;
        if (lastName == null) {
            i17 = 0;
        } else {
            i17 = lastName.hashCode();
        }
        int i18 = (i16 + i17) * 31;
        String str3 = this.creditType;
        if (str3 != null) {
            i6 = str3.hashCode();
        }
        // creditType is the last term, so it is added without a following multiply by 31.
        return i18 + i6;
    }

    public final String toString() {
        // Writes each field as name=value in declaration order. Nested entities appear through
        // their own toString, and StringBuilder.append(Object) writes null for a missing child.
        StringBuilder builder = StringBuilders.of("ZenteRiaProcessSummaryEntity(hasProcessSucceeded=");
        builder.append(this.hasProcessSucceeded);
        builder.append(", screenIc=");
        builder.append(this.screenIc);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", showToNonStopMember=");
        builder.append(this.showToNonStopMember);
        builder.append(", topSecondaryDetailsViewEntity=");
        builder.append(this.topSecondaryDetailsViewEntity);
        builder.append(", bottomSecondaryDetailsViewEntity=");
        builder.append(this.bottomSecondaryDetailsViewEntity);
        builder.append(", topInsuranceEntity=");
        builder.append(this.topInsuranceEntity);
        builder.append(", showTwoInsuranceViews=");
        builder.append(this.showTwoInsuranceViews);
        builder.append(", bottomInsuranceEntity=");
        builder.append(this.bottomInsuranceEntity);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", creditType=");
        // The final step hands the builder, creditType and ')' to ViewUtils.appendChar, and the
        // value it returns is the finished text.
        return ViewUtils.appendChar(builder, this.creditType, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ZenteRiaProcessSummaryEntity))
            return false;
        ZenteRiaProcessSummaryEntity other = (ZenteRiaProcessSummaryEntity) obj;
        // Compares the same twelve fields that hashCode reads: primitives with == and references
        // through Intrinsics.areEqual, which treats two nulls as equal. Nested entities compare
        // through their own equals. Because both methods use the same fields, equal instances get
        // equal hashes.
        return this.hasProcessSucceeded == other.hasProcessSucceeded
                && this.screenIc == other.screenIc
                && Intrinsics.areEqual(this.title, other.title)
                && this.showToNonStopMember == other.showToNonStopMember
                && Intrinsics.areEqual(this.topSecondaryDetailsViewEntity, other.topSecondaryDetailsViewEntity)
                && Intrinsics.areEqual(this.bottomSecondaryDetailsViewEntity, other.bottomSecondaryDetailsViewEntity)
                && Intrinsics.areEqual(this.topInsuranceEntity, other.topInsuranceEntity)
                && this.showTwoInsuranceViews == other.showTwoInsuranceViews
                && Intrinsics.areEqual(this.bottomInsuranceEntity, other.bottomInsuranceEntity)
                && Intrinsics.areEqual(this.firstName, other.firstName)
                && Intrinsics.areEqual(this.lastName, other.lastName)
                && Intrinsics.areEqual(this.creditType, other.creditType);
    }

}
