package items;

import java.io.Serializable;

/**
 * A bubble of the home bottom sheet and shortcut list: its code (bubbleId), the icon key it is
 * drawn with, its name and its unread badge ("" or "0" shows no badge).
 */
public class BottomBubbleItem implements Serializable {
    public final String bubbleId;
    public final String keyId;
    public final String name;
    public final String badge;

    public BottomBubbleItem(String bubbleId, String keyId, String name, String badge) {
        this.bubbleId = bubbleId;
        this.keyId = keyId;
        this.name = name;
        this.badge = badge;
    }
}
