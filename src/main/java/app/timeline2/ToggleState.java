package app.timeline2;

/**
 * Shared state of the concealed-items notice on the timeline: whether the notice is switched on,
 * whether the member dismissed it, and whether a loaded record was concealed as PSY.
 */
public final class ToggleState {
    public boolean enabled;
    public boolean dismissed;
    public boolean hasPsyConcealedItems;
}
