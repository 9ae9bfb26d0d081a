/*
 * Immutable toolbar description: a required title and button type plus an optional underline
 * color. equals, hashCode and toString cover all three fields.
 */
package appointment.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {

    public final String title;

    public final ToolbarButtonType buttonType;

    public final Integer underlineColor;

    public ToolbarEntity(String title, ToolbarButtonType buttonType, Integer underlineColor) {
        // A null title or buttonType throws here; underlineColor may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");

        this.title = title;
        this.buttonType = buttonType;
        this.underlineColor = underlineColor;
    }

    @Override
    public int hashCode() {
        // A null underlineColor contributes 0, which is the same hash as an Integer holding 0.
        return (((this.title.hashCode() * 31) + this.buttonType.hashCode()) * 31) + (this.underlineColor == null ? 0 : this.underlineColor.hashCode());
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }

        if (!(otherObj instanceof ToolbarEntity)) {
            return false;
        }

        ToolbarEntity other = (ToolbarEntity) otherObj;

        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        } else if (this.buttonType != other.buttonType) {
            return false;
        } else if (!Intrinsics.areEqual(this.underlineColor, other.underlineColor)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "ToolbarEntity(title=" + this.title + ", buttonType=" + this.buttonType + ", underlineColor=" + this.underlineColor + ')';
    }
}
