package model;

/**
 * What an obligation screen shows in its header, and in the dialog built from it: the text, the
 * button kind and an optional resource (a title, or the member's colour in the header).
 */
public final class ObligationDialogData {
    public final String message;
    public final NavigationType buttonStyle;
    public final Integer titleResId;

    public ObligationDialogData(String message, NavigationType buttonStyle, Integer titleResId) {
        this.message = message;
        this.buttonStyle = buttonStyle;
        this.titleResId = titleResId;
    }
}
