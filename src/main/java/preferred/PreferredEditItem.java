package preferred;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the preferred-provider edit list. Institute rows carry the institute code and name;
 * the single message row carries id -1 and the message type (for example "warning") as its text.
 * selected marks the institutes the member already has; selectable is false only for the message row.
 */
public final class PreferredEditItem {
    public final int id;
    public final String type;
    public final boolean selected;
    public final boolean selectable;

    public PreferredEditItem(int id, String type, boolean selected, boolean selectable) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.selected = selected;
        this.selectable = selectable;
    }

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final boolean getSelectable() {
        return this.selectable;
    }

    @Override
    public final String toString() {
        return "PreferredEditItem(id=" + this.id + ", type=" + this.type + ", selected=" + this.selected
                + ", selectable=" + this.selectable + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31) + this.type.hashCode();
        result = (result * 31) + Boolean.hashCode(this.selected);
        return (result * 31) + Boolean.hashCode(this.selectable);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreferredEditItem)) {
            return false;
        }
        PreferredEditItem item = (PreferredEditItem) other;
        return this.id == item.id && Intrinsics.areEqual(this.type, item.type)
                && this.selected == item.selected && this.selectable == item.selectable;
    }
}
