/*
 * An immutable button model with non-null text, an optional hint for tap accessibility and a click
 * callback, with value equality over all three fields.
 */
package app.ui.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonEntity {
    @Nullable
    public final String onTapHint;

    @NonNull
    public final String text;

    @NonNull
    public final Function0<Unit> onClick;

    /**
     * Only mask bit 2 is honored, and it replaces onTapHint with null; the text and onClick
     * arguments are always used.
     */
    public ButtonEntity(String text, String onTapHint, Function0 onClick, int mask, DefaultConstructorMarker marker) {
        this(text, (mask & 2) != 0 ? null : onTapHint, onClick);
    }

    public ButtonEntity(String text, String onTapHint, Function0<Unit> onClick) {
        // Throws before any field is assigned if text or onClick is null, so an instance never
        // holds either as null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.text = text;
        this.onTapHint = onTapHint;
        this.onClick = onClick;
    }

    public String toString() {
        return "ButtonEntity(text=" + this.text + ", onTapHint=" + this.onTapHint + ", onClick=" + this.onClick + ')';
    }

    public int hashCode() {
        int result = this.text.hashCode();
        result = result * 31 + (this.onTapHint == null ? 0 : this.onTapHint.hashCode());
        // onClick takes part in hashCode and equals through the function object's own equals, so
        // equal text and hint are not enough to make two instances equal.
        return result * 31 + this.onClick.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ButtonEntity)) {
            return false;
        } else {
            ButtonEntity that = (ButtonEntity) other;
            if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onTapHint, that.onTapHint)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onClick, that.onClick)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
