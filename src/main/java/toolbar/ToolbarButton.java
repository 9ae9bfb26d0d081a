package toolbar;

/**
 * The button a screen of the doctor request flow shows in the toolbar: back to the previous
 * screen, or close for the whole flow.
 */
public enum ToolbarButton {
    BACK,
    CLOSE
}
