/*
 * Immutable value object holding a toolbar title and an underline colour. equals and hashCode both
 * use these two fields, so two entities with the same title and colour are equal and hash the
 * same. toString prints both, for example ToolbarEntity(title=Home, underLineColor=5).
 */
package toolbar2;

import app.common.StringBuilders;


import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {
    public final String title;

    public ToolbarEntity(String title, int underLineColor) {
        // The title must be non-null; hashCode calls title.hashCode() without a check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.underLineColor = underLineColor;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("ToolbarEntity(title=");
        builder.append(this.title);
        builder.append(", underLineColor=");
        return builder.append(this.underLineColor).append(')').toString();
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
        if (!Intrinsics.areEqual(this.title, toolbarEntity.title)) {
            return false;
        }
        // Colours are compared as plain ints.
        return this.underLineColor == toolbarEntity.underLineColor;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 and adding the colour may overflow; the int simply wraps, which is
        // fine for a hash.
        return (this.title.hashCode() * 31) + this.underLineColor;
    }

    /**
     * Declared last but final, so it is set once in the constructor.
     */
    public final int underLineColor;
}
