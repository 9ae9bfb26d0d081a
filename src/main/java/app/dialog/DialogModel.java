package app.dialog;

/**
 * What a message dialog shows: title, message, an optional icon and link, two buttons, and
 * whether it can be cancelled. A null text is shown as nothing.
 */
public final class DialogModel {
    public final String title;
    public final String message;
    public final Integer iconRes;
    public final String link;
    public final Button firstButton;
    public final Button secondButton;
    public final boolean cancelable;

    public DialogModel(String title, String message, Integer iconRes, String link, Button firstButton, Button secondButton, boolean cancelable) {
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.link = link;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cancelable = cancelable;
    }

    /** A button by its label and the action it stands for; a null or empty action only closes the dialog. */
    public static final class Button {
        public final String text;
        public final String action;

        public Button(String text, String action) {
            this.text = text;
            this.action = action;
        }
    }
}
