package refund;

/**
 * The button at the toolbar's start. Observers branch on the ordinal: BACK (0) shows a back
 * button and CLOSE (1) a close button.
 */
public enum ToolbarAction {
    BACK,
    CLOSE
}
