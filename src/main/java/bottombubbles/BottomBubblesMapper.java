package bottombubbles;

/**
 * Injected into BubblesListBuilder for the bottom bubbles sheet; no member of it is called yet.
 */
public final class BottomBubblesMapper {
}
