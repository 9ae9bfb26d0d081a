package items;

import java.io.Serializable;

/**
 * A bubble of the home grid: its code (bubbleId), the icon key it is drawn with, its name and
 * unread badge, and what the member may do with it in the grid: long-press to drag, remove, and
 * (isPrivate, the member's own bubbles) move and drop onto. The edit screen hands lists of these
 * on in a Bundle, so it is Serializable.
 */
public class BubbleItem implements Serializable {
    public final String bubbleId;
    public final String keyId;
    public final String name;
    public final String badge;
    public final boolean isDraggable;
    public final boolean isRemovable;
    public final boolean isPrivate;

    public BubbleItem(String bubbleId, String keyId, String name, String badge, boolean isDraggable, boolean isRemovable, boolean isPrivate) {
        this.bubbleId = bubbleId;
        this.keyId = keyId;
        this.name = name;
        this.badge = badge;
        this.isDraggable = isDraggable;
        this.isRemovable = isRemovable;
        this.isPrivate = isPrivate;
    }
}
