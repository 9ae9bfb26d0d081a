/*
 * Value holder describing a toolbar: a title, a button type, an optional subtitle and an optional
 * underline color, with equality and hashing over all four fields.
 */
package app.ui;

import java.util.Objects;

public final class ToolbarEntity {

    public final String title;
    public final ToolbarButtonType buttonType;
    /**
     * Subtitle is the only mutable field; changing it after the entity is used as a hash key
     * changes its hash.
     */
    public String subtitle;
    public final Integer underlineColor;

    public ToolbarEntity(String title, ToolbarButtonType buttonType, String subtitle, Integer underlineColor) {
        this.title = title;
        this.buttonType = buttonType;
        this.subtitle = subtitle;
        this.underlineColor = underlineColor;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ToolbarEntity)) return false;

        ToolbarEntity that = (ToolbarEntity) obj;

        if (!Objects.equals(this.title, that.title)) return false;
        // Enum constants compare by identity, so != is enough for buttonType.
        if (this.buttonType != that.buttonType) return false;
        if (!Objects.equals(this.subtitle, that.subtitle)) return false;
        if (!Objects.equals(this.underlineColor, that.underlineColor)) return false;

        return true;

    }

    @Override
    public int hashCode() {
        // Only subtitle and underlineColor may be null here, because title and buttonType are
        // dereferenced. A null subtitle or color contributes 0.
        int result = title.hashCode();
        result = 31 * result + buttonType.hashCode();
        result = 31 * result + Objects.hashCode(subtitle);
        result = 31 * result + (underlineColor != null ? underlineColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Renders in the form ToolbarEntity(title=Home, buttonType=BACK, subtitle=null,
        // underlineColor=null).
        return "ToolbarEntity(" +
                "title=" + title +
                ", buttonType=" + buttonType +
                ", subtitle=" + subtitle +
                ", underlineColor=" + underlineColor +
                ')';
    }
}
