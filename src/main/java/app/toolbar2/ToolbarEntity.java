/*
 * Value holder for a toolbar: title, button type, subtitle and an optional underline colour.
 * Equality, hash code and text form each cover all four fields. The subtitle is the only field
 * that can change after construction, and changing it changes both equals and hashCode.
 */
package app.toolbar2;


import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {
    public final ToolbarButtonType buttonType;
    public String subtitle;
    public final String title;
    public final Integer underlineColor;

    /**
     * Title, button type and subtitle must be non-null or construction throws; the underline
     * colour may be null.
     */
    public ToolbarEntity(String str, ToolbarButtonType toolbarButtonType, String str2, Integer underlineColor) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(toolbarButtonType, "buttonType");
        Intrinsics.checkNotNullParameter(str2, "subtitle");
        this.title = str;
        this.buttonType = toolbarButtonType;
        this.subtitle = str2;
        this.underlineColor = underlineColor;
    }

    public final boolean equals(Object obj) {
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
        // Enum constants are single instances, so identity comparison is enough here.
        if (this.buttonType != toolbarEntity.buttonType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, toolbarEntity.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underlineColor, toolbarEntity.underlineColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Title and button hashes are combined with factor 31, then passed with the subtitle to
        // StringBuilders.addHash.
        int hash = StringBuilders.addHash(this.subtitle, (this.buttonType.hashCode() + (this.title.hashCode() * 31)) * 31, 31);
        Integer num = this.underlineColor;
        // A null colour adds 0, in line with equals treating two null colours as equal.
        if (num == null) {
            return hash + 0;
        }
        return hash + num.hashCode();
    }

    public final String toString() {
        // A null colour prints as "null", e.g. "ToolbarEntity(title=Search, buttonType=BACK,
        // subtitle=, underlineColor=null)".
        StringBuilder builder = StringBuilders.of("ToolbarEntity(title=");
        builder.append(this.title);
        builder.append(", buttonType=");
        builder.append(this.buttonType);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", underlineColor=");
        return builder.append(this.underlineColor).append(')').toString();
    }
}
