package vector;

/**
 * Process-wide bubble state: the promotion bubble id most recently applied by BubblesListBuilder.
 */
public final class VectorState {
    public static String promotionBubbleId;

    private VectorState() {
    }
}
