package editscreen;

/**
 * Injected into BubblesListBuilder for the bubbles edit screen; no member of it is called yet.
 */
public final class BubblesEditScreenMapper {
}
