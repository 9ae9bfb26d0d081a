/*
 * Captures every argument of one BottomSheetItems call, including its two flag words, and replays
 * that call with whatever composer it is invoked with. Invoking it again reruns the sheet with the
 * same state, painter, heading, options, selection and handler it was built with.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.material.ModalBottomSheetState;

public final class ScreenInvoker extends Lambda implements Function2 {
    /**
     * The flag word for the replayed call, which gets its lowest bit forced on at each invocation.
     */
    public final int changedFlags;
    public final int extraFlags;
    public final String heading;
    public final ModalBottomSheetState layoutState;
    public final List<String> options;
    public final Function1<Integer, Unit> onSelect;
    public final Painter modifier;
    public final int selected;

    public ScreenInvoker(ModalBottomSheetState sheetState, Painter modifier, String heading, List<String> options, int selected, Function1<? super Integer, Unit> function1, int changedFlags, int extraFlags) {
        super(2);
        this.layoutState = sheetState;
        this.modifier = modifier;
        this.heading = heading;
        this.options = options;
        this.selected = selected;
        this.onSelect = (Function1<Integer, Unit>) function1;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerPower, Object obj) {
        ((Number) obj).intValue();

        // OR with 1 keeps every stored bit and sets bit 0. For example, 0x30180 becomes 0x30181.
        int i = this.changedFlags | 1;
        BottomSheetHelperKt.BottomSheetItems(this.layoutState, this.modifier, this.heading, this.options, this.selected, this.onSelect, (Composer) composerPower, i, this.extraFlags);
        return Unit.INSTANCE;
    }
}
