/*
 * An immutable toolbar description that compares by value over its title, button type and optional
 * underline colour, and prints those three fields.
 */
package app.toolbar3;

import app.common.StringBuilders;


import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {
    public final ToolbarButtonType buttonType;
    /**
     * May be null. equals and hashCode both treat a null colour consistently, so two entities
     * without a colour can still be equal.
     */
    public final Integer underlineColor;

    public final String title;

    public ToolbarEntity(String title, ToolbarButtonType buttonType, Integer underlineColor) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        this.title = title;
        this.buttonType = buttonType;
        this.underlineColor = underlineColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarEntity)) {
            return false;
        }
        ToolbarEntity toolbarEntity = (ToolbarEntity) obj;
        // The button type is compared by identity, which is enough for enum constants; title and
        // colour use null-aware equality.
        if (!Intrinsics.areEqual(this.title, toolbarEntity.title) || this.buttonType != toolbarEntity.buttonType || !Intrinsics.areEqual(this.underlineColor, toolbarEntity.underlineColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (title hash × 31 + button type hash) × 31 + colour hash, where a null colour
        // adds 0. Equal entities therefore always produce equal hashes.
        int hashCode = (this.buttonType.hashCode() + (this.title.hashCode() * 31)) * 31;
        Integer underlineColor = this.underlineColor;
        return hashCode + (underlineColor == null ? 0 : underlineColor.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text of the form ToolbarEntity(title=…, buttonType=…, underlineColor=…), which
        // prints null when there is no colour.
        StringBuilder builder = StringBuilders.of("ToolbarEntity(title=");
        builder.append(this.title);
        builder.append(", buttonType=");
        builder.append(this.buttonType);
        builder.append(", underlineColor=");
        return builder.append(this.underlineColor).append(')').toString();
    }
}
