package core;

/**
 * Progress helper handed to the personal-details screen; the screen calls none of its members.
 */
public final class ProgressHelper {
}
