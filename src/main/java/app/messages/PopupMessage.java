package app.messages;

/**
 * A message shown in a popup: title and text, its icon (a drawable resource, null for none), the
 * first button shown as a link, and a second button. A null title or text shows as an empty
 * string. dialogs.DialogConfig is the service guide's form of it.
 */
public class PopupMessage {
    public final String title;
    public final String message;
    public final Integer buttonText;
    public final Link link;
    public final Button secondaryButton;

    public PopupMessage(String title, String message, Integer buttonText, Link link, Button secondaryButton) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.link = link;
        this.secondaryButton = secondaryButton;
    }

    /** A link shown under the text: its label and where it leads. */
    public static class Link {
        public final String label;
        public final String url;

        public Link(String label, String url) {
            this.label = label;
            this.url = url;
        }
    }

    /** A button by its label and the action it stands for, which is where it leads as a link. */
    public static final class Button extends Link {
        public final String text;

        public Button(String text, String action) {
            super(text, action);
            this.text = text;
        }
    }
}
