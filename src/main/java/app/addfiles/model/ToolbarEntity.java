/*
 * Describes one toolbar as an immutable value: its title, the action of its button and an optional
 * underline color, with equality and hashing over all three. title and buttonType must be
 * non-null, while underlineColor may be null and is handled as such in equals and hashCode.
 */
package app.addfiles.model;

import app.common.StringBuilders;


import kotlin.jvm.internal.Intrinsics;

import refund.ToolbarAction;

public final class ToolbarEntity {
    public final ToolbarAction buttonType;
    public final Integer underlineColor;
    public final String title;

    /**
     * Intrinsics.checkNotNull throws when title or buttonType is null; a null underlineColor is
     * kept as is.
     */
    public ToolbarEntity(String title, ToolbarAction buttonType, Integer underlineColor) {
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(buttonType, "buttonType");
        this.title = title;
        this.buttonType = buttonType;
        this.underlineColor = underlineColor;
    }

    public String toString() {
        StringBuilder sb = StringBuilders.of("ToolbarEntity(title=");
        sb.append(this.title);
        sb.append(", buttonType=");
        sb.append(this.buttonType);
        sb.append(", underlineColor=");
        return sb.append(this.underlineColor).append(')').toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarEntity)) {
            return false;
        }
        ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
        if (!Intrinsics.areEqual(this.title, toolbarEntity.title)) {
            return false;
        }
        // buttonType is compared by identity, not by equals.
        if (this.buttonType != toolbarEntity.buttonType) {
            return false;
        }
        return Intrinsics.areEqual(this.underlineColor, toolbarEntity.underlineColor);
    }

    public int hashCode() {
        // A null underlineColor adds 0 to the hash, consistent with areEqual treating two nulls as
        // equal.
        int hashCode = (this.buttonType.hashCode() + (this.title.hashCode() * 31)) * 31;
        Integer num = this.underlineColor;
        return hashCode + (num == null ? 0 : num.hashCode());
    }
}
