package dialogdata;

/**
 * A message dialog's content: title, body, an optional icon resource and link, and the button texts.
 */
public final class DialogData {
    public final String title;
    public final String body;
    public final Integer icon;
    public final Link link;
    public final Buttons buttons;

    public DialogData(String title, String body, Integer icon, Link link, Buttons buttons) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.link = link;
        this.buttons = buttons;
    }

    /** A link shown in the dialog, by its text. */
    public static final class Link {
        public final String text;

        public Link(String text) {
            this.text = text;
        }
    }

    /** The dialog's button texts. */
    public static final class Buttons {
        public final String primaryText;

        public Buttons(String primaryText) {
            this.primaryText = primaryText;
        }
    }
}
