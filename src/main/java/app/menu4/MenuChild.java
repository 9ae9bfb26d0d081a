/*
 * Immutable leaf entry of the drawer tree that holds an id, a title and an optional icon.
 * toString, equals and hashCode all cover those three fields, and the SerializedName annotations
 * fix the Gson field names.
 */
package app.menu4;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuChild extends MenuItemBase {

    @SerializedName("id")
    public final int id;
    @SerializedName("title")
    public final String title;
    @SerializedName("icon")
    public final Drawable icon;

    public MenuChild(int id, String title, Drawable icon) {
        super(id, title);
        // The superclass constructor has already rejected a null title under the name "name"; this
        // check repeats it under "title".
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MenuChild(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuChild)) {
            return false;
        }
        MenuChild that = (MenuChild) other;
        if (this.id != that.id) {
            equal = false;
        } else if (!Intrinsics.areEqual(this.title, that.title)) {
            equal = false;
        } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Title is never null after construction, so only the icon needs a null guard; a null icon
        // contributes 0.
        int result = id;
        result = 31 * result + title.hashCode();
        result = 31 * result + (icon == null ? 0 : icon.hashCode());
        return result;
    }
}
