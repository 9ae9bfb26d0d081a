/*
 * Top-level drawer entry that holds an id, name, icon and a list of MenuChild, plus a mutable
 * expanded flag. equals, hashCode and toString cover id, name, children and icon but leave out
 * expanded, so toggling expansion never changes equality. The children field keeps the list
 * reference it was given; MenuTreeMapper fills that list after constructing the parent.
 */
package app.menu4;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuParent extends MenuItemBase {

    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("menuChildren")
    public final List<MenuChild> children;
    @SerializedName("icon")
    public final Drawable icon;

    /**
     * Defaults to false and is read or changed only outside this class.
     */
    public boolean expanded;

    public MenuParent(
            int id,
            String name,
            List<MenuChild> children,
            Drawable icon
    ) {
        super(id, name);
        Intrinsics.checkNotNullParameter(name, "name");
        // A null children list is reported as "menuChildren", the same name as its serialized
        // field.
        Intrinsics.checkNotNullParameter(children, "menuChildren");
        this.id = id;
        this.name = name;
        this.children = children;
        this.icon = icon;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MenuParent(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", menuChildren=");
        sb.append(children);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(')');
        return sb.toString();
    }

    /**
     * True when the list holds at least one child; MenuTreeMapper leaves the list empty for items
     * without a submenu.
     */
    public final boolean hasChildren() {
        return !children.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuParent)) {
            return false;
        }
        MenuParent that = (MenuParent) other;
        if (this.id != that.id) {
            result = false;
        } else if (!Intrinsics.areEqual(this.name, that.name)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.children, that.children)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + name.hashCode();
        // The hash depends on the list's current contents, so adding children after the parent is
        // placed in a hash set or map changes its hash.
        result = 31 * result + children.hashCode();
        result = 31 * result + (icon == null ? 0 : icon.hashCode());
        return result;
    }
}
