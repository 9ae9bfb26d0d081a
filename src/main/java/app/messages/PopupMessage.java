package app.messages;

/**
 * A message shown in a popup: title and text, the main button's label (a string resource), an
 * optional link, and a second button. A null title or text shows as an empty string.
 */
public final class PopupMessage {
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
    public static final class Link {
        public final String label;
        public final String url;

        public Link(String label, String url) {
            this.label = label;
            this.url = url;
        }
    }

    /** A button by its label. */
    public static final class Button {
        public final String text;

        public Button(String text) {
            this.text = text;
        }
    }
}
