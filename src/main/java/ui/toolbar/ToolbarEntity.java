/*
 * Value object describing a toolbar with a required title, a required button type and an optional
 * underline color. The constructor throws on a null title or button type, so equals and hashCode
 * can dereference them directly, while underlineColor may be null. Equality and hashing both use
 * all three fields.
 */
package ui.toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {

    public final String title;

    public final ToolbarButtonType buttonType;

    public final Integer underlineColor;

    public ToolbarEntity(String title, ToolbarButtonType buttonType, Integer underlineColor) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");

        this.title = title;
        this.buttonType = buttonType;
        this.underlineColor = underlineColor;
    }

    @Override
    public final String toString() {
        return "ToolbarEntity(title=" + this.title + ", buttonType=" + this.buttonType + ", underlineColor=" + this.underlineColor + ')';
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
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.buttonType != other.buttonType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underlineColor, other.underlineColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with the 31 multiplier: (titleHash*31 + typeHash)*31 + colorHash,
        // where a null color adds 0.
        int i = ((this.title.hashCode() * 31) + this.buttonType.hashCode()) * 31;
        Integer underlineColor = this.underlineColor;
        return i + (underlineColor == null ? 0 : underlineColor.hashCode());
    }
}
