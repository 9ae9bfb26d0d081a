package joindata;

import java.util.ArrayList;
import java.util.List;

import app.garlavik.CheckableItem;

/**
 * What the "who joins" step shows: its title and, when the family has more than one member, the
 * checkable member rows and the text naming the other members who join too.
 */
public final class AccessoryData {
    public final String title;
    public final boolean multipleMembers;
    public final List<CheckableItem> items;
    public final String disclaimerText;

    public AccessoryData(String title, boolean multipleMembers, List<CheckableItem> items, String disclaimerText) {
        this.title = title;
        this.multipleMembers = multipleMembers;
        this.items = items;
        this.disclaimerText = disclaimerText;
    }

    // A single member: no rows to check.
    public AccessoryData(String title, boolean multipleMembers, String disclaimerText) {
        this(title, multipleMembers, new ArrayList<>(), disclaimerText);
    }
}
