package pointer.input;

/**
 * Receives each pointer event per pass together with its current size. coordinates may be null.
 */
public abstract class PointerInputNode {
    public i1.r_2 coordinates;

    public abstract void handlePointerEvent(PointerEvent event, PointerEventPass pass, long size);

    public abstract void onCancel();

    // Zero while no layout coordinates are attached.
    public final long getSize() {
        i1.r_2 layoutCoordinates = this.coordinates;
        return layoutCoordinates != null ? layoutCoordinates.a() : 0L;
    }
}
