/*
 * Value holder for a member name, a title and an int color. The constructor throws if either
 * string is null, so both fields are always non-null afterwards. equals compares all three fields,
 * and hashCode combines the same three.
 */
package member.data;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {

    public final int color;

    public final String memberName;

    public final String title;

    public ToolbarEntity(String memberName, String title, int color) {
        // Rejecting nulls here lets equals and hashCode call memberName.hashCode() and compare
        // titles without null checks.
        Intrinsics.checkNotNullParameter(memberName, "memberName");
        Intrinsics.checkNotNullParameter(title, "title");
        this.memberName = memberName;
        this.title = title;
        this.color = color;
    }

    @Override
    public final int hashCode() {
        // memberName's hash times 31 is combined with title, and color is added last without a
        // multiplier.
        return StringBuilders.addHash(this.title, this.memberName.hashCode() * 31, 31) + this.color;
    }

    @Override
    public final String toString() {
        StringBuilder q = StringBuilders.of("ToolbarEntity(memberName=");
        q.append(this.memberName);
        q.append(", title=");
        q.append(this.title);
        q.append(", color=");
        return q.append(this.color).append(')').toString();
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
        // Color is compared as a plain int; the two strings go through areEqual.
        return Intrinsics.areEqual(this.memberName, toolbarEntity.memberName) && Intrinsics.areEqual(this.title, toolbarEntity.title) && this.color == toolbarEntity.color;
    }
}
