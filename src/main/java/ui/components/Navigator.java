package ui.components;

/**
 * The screen navigator handed to a preview view model by its screen. The preview flow keeps it
 * but calls nothing on it.
 */
public final class Navigator {
}
