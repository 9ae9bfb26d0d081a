package tips;

import java.util.Objects;

/**
 * One health tip: its title, text and the name of its icon (apple, weight, noSmoking, teddybear,
 * nightDay or heart; any other name shows the default icon).
 */
public final class TipItem {
    public final String id;
    public final String title;
    public final String body;
    public final String iconName;

    public TipItem(String id, String title, String body, String iconName) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.iconName = iconName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipItem)) {
            return false;
        }
        TipItem that = (TipItem) other;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title)
                && Objects.equals(body, that.body) && Objects.equals(iconName, that.iconName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, body, iconName);
    }

    @Override
    public String toString() {
        return "TipItem(id=" + id + ", title=" + title + ", body=" + body + ", iconName=" + iconName + ')';
    }
}
