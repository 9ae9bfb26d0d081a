package bubbledialog;

import android.net.Uri;

/**
 * A bubble message shown as a dialog at the end of a flow: title, text, icon, an optional link and
 * two buttons. BubblesFinder builds it from the portal's bubble messages.
 */
public final class Bubble {
    public final String title;
    public final String message;
    public final int iconRes;
    public final Link link;
    public final Button button;
    public final Button cancelButton;
    public final boolean cancelable;

    public Bubble(String title, String message, int iconRes, Link link, Button button, Button cancelButton, boolean cancelable) {
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.link = link;
        this.button = button;
        this.cancelButton = cancelButton;
        this.cancelable = cancelable;
    }

    public static final class Button {
        public final String text;
        public final String action;

        public Button(String text, String action) {
            this.text = text;
            this.action = action;
        }
    }

    public static final class Link {
        public final String text;
        public final Uri uri;

        public Link(String text, Uri uri) {
            this.text = text;
            this.uri = uri;
        }
    }
}
