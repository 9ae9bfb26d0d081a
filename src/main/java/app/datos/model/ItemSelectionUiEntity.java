/*
 * Holds a title and a list of strings as a value object, and builds its equality, hash code and
 * text from both fields.
 */
package app.datos.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemSelectionUiEntity {
    public final String title;
    public final List<String> items;

    public ItemSelectionUiEntity(
        String title,
        List<String> items
    ) {
        // Both arguments are checked before they are assigned, so a null title or list fails
        // construction. The list is stored by reference and is not copied.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.items = items;
    }
    public String toString() {
        return "ItemSelectionUiEntity(title=" + this.title + ", items=" + this.items + ')';
    }
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemSelectionUiEntity)) return false;
        ItemSelectionUiEntity entity = (ItemSelectionUiEntity) obj;
        if (!Intrinsics.areEqual(this.title, entity.title)) return false;
        if (!Intrinsics.areEqual(this.items, entity.items)) return false;
        return true;
    }
    public int hashCode() {
        // For a title hashing to 2 and a list hashing to 5, the result is 2 * 31 + 5 = 67. Equal
        // entities give equal hashes because equals compares the same two fields.
        return this.title.hashCode() * 31 + this.items.hashCode();
    }
}
