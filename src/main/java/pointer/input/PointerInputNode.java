/*
 * Base for pointer handlers: subclasses receive each PointerEvent with its pass and a size, and
 * must handle cancellation. coordinates is a public, nullable field that getSize reads.
 */
package pointer.input;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

public abstract class PointerInputNode {
    public androidx.compose.ui.layout.LayoutCoordinates coordinates;

    public abstract void handlePointerEvent(PointerEvent event, PointerEventPass pass, long size);

    public abstract void onCancel();

    // Zero while no layout coordinates are attached.
    public final long getSize() {
        androidx.compose.ui.layout.LayoutCoordinates layoutCoordinates = this.coordinates;
        return layoutCoordinates != null ? layoutCoordinates.a() : 0L;
    }
}
