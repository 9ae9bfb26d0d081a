/*
 * Holds a toggle row's id, optional label and optional description, with its checked flag kept in
 * a Compose MutableState so that reads during composition track later changes. isChecked and
 * setChecked wrap that state as a plain boolean.
 */
package app.ui.entity;


import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleEntity {

    public final long id;
    @NotNull
    public final MutableState checkedState;
    @Nullable
    public final String description;
    @Nullable
    public final String label;

    public ToggleEntity(@Nullable String label, @Nullable String description, long id, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 nulls the label and bit 8 forces checked to true; description and id always
        // pass through.
        this((mask & 1) != 0 ? null : label, description, id, (mask & 8) != 0 ? true : checked, null);
    }

    public ToggleEntity(@Nullable String label, @Nullable String description, long id, boolean checked, DefaultConstructorMarker marker) {
        super();
        this.label = label;
        this.description = description;
        this.id = id;
        // The structural equality policy means setting a value equal to the current one does not
        // count as a change for state readers.
        this.checkedState = SnapshotStateKt.mutableStateOf(checked, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final boolean isChecked() {
        // The state holds a boxed Boolean, which is cast and unboxed here.
        return ((Boolean) this.checkedState.getValue()).booleanValue();
    }

    public final void setChecked(boolean isChecked) {
        this.checkedState.setValue(Boolean.valueOf(isChecked));
    }
}
