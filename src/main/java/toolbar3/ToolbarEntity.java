/*
 * Value object pairing a toolbar title with an int underline colour. equals and hashCode both use
 * the two fields, so equal entities hash alike.
 */
package toolbar3;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {
    public final String title;
    public final int underlineColor;

    public ToolbarEntity(String title, int underlineColor) {
        this.title = title;
        this.underlineColor = underlineColor;
    }

    @Override
    public final String toString() {
        // The label in the text reads "underLineColor", not the field name.
        StringBuilder sb = StringBuilders.of("ToolbarEntity(title=");
        sb.append(this.title);
        sb.append(", underLineColor=");
        return sb.append(this.underlineColor).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ToolbarEntity) {
            ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
            return Intrinsics.areEqual(this.title, toolbarEntity.title) && this.underlineColor == toolbarEntity.underlineColor;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a title whose hash is h and a colour of 5, the result is 31·h + 5. This call
        // dereferences title, so a null title throws here, while equals accepts two null titles as
        // equal.
        return (this.title.hashCode() * 31) + this.underlineColor;
    }
}
