package bubbles;

import java.io.Serializable;

/**
 * A row of the bubble edit screen: the bubble's code (id), its icon key, its name and whether the
 * member keeps it on the home screen. The home hands the lists on in a Bundle, so it is
 * Serializable.
 */
public class Bubble implements Serializable {
    public final String id;
    public final String keyId;
    public final String name;
    public boolean selected;

    public Bubble(String id, String keyId, String name, boolean selected) {
        this.id = id;
        this.keyId = keyId;
        this.name = name;
        this.selected = selected;
    }
}
