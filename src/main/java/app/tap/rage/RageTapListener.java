package app.tap.rage;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface RageTapListener {

    /**
     * Listener callback for detecting rage tap events
     *
     * @param rageTap the rage tap event details
     */
    void onRageTap(RageTap rageTap, boolean isDebug);
}
