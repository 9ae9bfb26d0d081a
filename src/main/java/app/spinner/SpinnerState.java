/*
 * Holds a spinner's items, placeholder and selected position, keeping the position in Compose
 * observable state and turning it into the label to show.
 */
package app.spinner;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SpinnerState {
    public final List<String> items;
    public final String placeholder;
    public final MutableState selectedIndex;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public SpinnerState(List<String> list, int n, String str) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(str, "placeHolderText");
        this.items = list;
        this.placeholder = str;
        // Structural equality means writing the same index again does not notify readers.
        this.selectedIndex = SnapshotStateKt.mutableStateOf(n, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final int getSelectedIndex() {
        return ((Number) this.selectedIndex.getValue()).intValue();
    }

    // -1 shows the placeholder, an index outside the list shows nothing
    public final String getSelectedLabel() {
        // With items [a, b]: index -1 gives the placeholder, 1 gives b, 2 or -3 give an empty
        // string.
        return this.getSelectedIndex() == -1 ? this.placeholder : (this.getSelectedIndex() >= this.items.size() || this.getSelectedIndex() < 0 ? "" : this.items.get(this.getSelectedIndex()));
    }

    public SpinnerState(List list, int n, String str, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 defaults the index to -1 and bit 4 the placeholder to empty; mask 6 gives
        // (-1, "").
        this(list, (n2 & 2) != 0 ? -1 : n, (n2 & 4) != 0 ? "" : str);
    }
}
