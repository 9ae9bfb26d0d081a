package contentcard;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A portal content node shaped for a card: title, text, colour, an optional link and up to two
 * buttons; a notice card is shown without answers.
 */
public final class ContentCard {

    /** A card button: its text and the answer value it sends. */
    public static final class CardButton {
        public final String text;
        public final String value;

        public CardButton(String text, String value) {
            this.text = text;
            this.value = value;
        }

        /** Mask bit 2 leaves the value out. */
        public CardButton(String text, String value, int mask, DefaultConstructorMarker marker) {
            this(text, (mask & 2) != 0 ? null : value);
        }
    }

    /** A link under the card text. */
    public static final class CardLink {
        public final String text;
        public final Uri uri;

        public CardLink(String text, Uri uri) {
            this.text = text;
            this.uri = uri;
        }
    }

    public final String title;
    public final String description;
    public final Integer color;
    public final CardLink link;
    public final CardButton button;
    public final CardButton secondButton;
    public final boolean isNotice;

    public ContentCard(String title, String description, Integer color, CardLink link, CardButton button,
                       CardButton secondButton, boolean isNotice) {
        this.title = title;
        this.description = description;
        this.color = color;
        this.link = link;
        this.button = button;
        this.secondButton = secondButton;
        this.isNotice = isNotice;
    }
}
