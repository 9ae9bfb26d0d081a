/*
 * Value object for a toolbar: a title, a primary button type, a subtitle, and five optional values
 * (four Integers and a secondary button type). equals, hashCode and toString all cover the same
 * eight fields in declaration order. The second constructor fills chosen parameters with defaults
 * from a bit mask, then delegates to the first constructor.
 */
package toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {
    public final String title;
    public final ToolbarButtonType buttonType;
    /**
     * subtitle is the only field that is not final. Reassigning it changes the results of equals
     * and hashCode, so it must not change while the entity is stored in a hashed set or used as a
     * map key.
     */
    public String subtitle;
    /**
     * The four Integer fields and secondaryButtonType may be null, because the constructor checks
     * only title, buttonType and subtitle.
     */
    public final Integer underlineColor;
    public final Integer vaccinationGroupCode;
    public final ToolbarButtonType secondaryButtonType;
    public final Integer secondaryButtonTypeDrawableResId;
    public final Integer secondaryButtonContentDescriptionStringRes;

    public ToolbarEntity(String title, ToolbarButtonType buttonType, String subtitle, Integer underlineColor, Integer vaccinationGroupCode, ToolbarButtonType secondaryButtonType, Integer secondaryButtonTypeDrawableResId, Integer secondaryButtonContentDescriptionStringRes) {
        // A null title, buttonType or subtitle throws here, before any field is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.buttonType = buttonType;
        this.subtitle = subtitle;
        this.underlineColor = underlineColor;
        this.vaccinationGroupCode = vaccinationGroupCode;
        this.secondaryButtonType = secondaryButtonType;
        this.secondaryButtonTypeDrawableResId = secondaryButtonTypeDrawableResId;
        this.secondaryButtonContentDescriptionStringRes = secondaryButtonContentDescriptionStringRes;
    }

    /* Applies default values for the parameters whose bits are set in the mask. */
    public ToolbarEntity(String title, ToolbarButtonType buttonType, String subtitle, Integer underlineColor, Integer vaccinationGroupCode, ToolbarButtonType secondaryButtonType, Integer secondaryButtonTypeDrawableResId, Integer secondaryButtonContentDescriptionStringRes, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 replaces subtitle with "". Bits 16, 32, 64 and 128 replace the last four arguments
        // with null. Bits 1, 2 and 8 are never tested, so title, buttonType and underlineColor
        // always pass through unchanged. Example: mask 20 (4 | 16) with subtitle "x" and group
        // code 7 gives subtitle "" and group code null, and every other field as passed.
        this(title, buttonType, (defaultsMask & 4) != 0 ? "" : subtitle, underlineColor, (defaultsMask & 16) != 0 ? null : vaccinationGroupCode, (defaultsMask & 32) != 0 ? null : secondaryButtonType, (defaultsMask & 64) != 0 ? null : secondaryButtonTypeDrawableResId, (defaultsMask & 128) != 0 ? null : secondaryButtonContentDescriptionStringRes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarEntity)) {
            return false;
        }
        ToolbarEntity other = (ToolbarEntity) obj;
        // The two enum fields are compared by identity. All other fields use the null-safe
        // areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.title, other.title) || this.buttonType != other.buttonType || !Intrinsics.areEqual(this.subtitle, other.subtitle) || !Intrinsics.areEqual(this.underlineColor, other.underlineColor) || !Intrinsics.areEqual(this.vaccinationGroupCode, other.vaccinationGroupCode) || this.secondaryButtonType != other.secondaryButtonType || !Intrinsics.areEqual(this.secondaryButtonTypeDrawableResId, other.secondaryButtonTypeDrawableResId) || !Intrinsics.areEqual(this.secondaryButtonContentDescriptionStringRes, other.secondaryButtonContentDescriptionStringRes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain over the fields in declaration order. The three
        // required fields are hashed directly, so they must be non-null, which the constructor
        // enforces.
        int subtitleHash = ((((this.title.hashCode() * 31) + this.buttonType.hashCode()) * 31) + this.subtitle.hashCode()) * 31;
        Integer underline = this.underlineColor;
        int underlineHash = (subtitleHash + (underline == null ? 0 : underline.hashCode())) * 31;
        Integer groupCode = this.vaccinationGroupCode;
        int groupCodeHash = (underlineHash + (groupCode == null ? 0 : groupCode.hashCode())) * 31;
        ToolbarButtonType secondaryType = this.secondaryButtonType;
        int secondaryTypeHash = (groupCodeHash + (secondaryType == null ? 0 : secondaryType.hashCode())) * 31;
        Integer drawableResId = this.secondaryButtonTypeDrawableResId;
        int drawableHash = (secondaryTypeHash + (drawableResId == null ? 0 : drawableResId.hashCode())) * 31;
        Integer contentDescriptionRes = this.secondaryButtonContentDescriptionStringRes;
        // Each nullable field adds 0 when it is null. Since Integer 0 also hashes to 0, an
        // underlineColor of null and one of 0 give the same hash, even though equals tells them
        // apart.
        return drawableHash + (contentDescriptionRes != null ? contentDescriptionRes.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces "ToolbarEntity(title=…, buttonType=…, …)" listing all eight fields, and
        // StringBuilder writes a null field as "null".
        StringBuilder builder = new StringBuilder();
        builder.append("ToolbarEntity(title=");
        builder.append(this.title);
        builder.append(", buttonType=");
        builder.append(this.buttonType);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", underlineColor=");
        builder.append(this.underlineColor);
        builder.append(", vaccinationGroupCode=");
        builder.append(this.vaccinationGroupCode);
        builder.append(", secondaryButtonType=");
        builder.append(this.secondaryButtonType);
        builder.append(", secondaryButtonTypeDrawableResId=");
        builder.append(this.secondaryButtonTypeDrawableResId);
        builder.append(", secondaryButtonContentDescriptionStringRes=");
        builder.append(this.secondaryButtonContentDescriptionStringRes);
        builder.append(')');
        return builder.toString();
    }
}
