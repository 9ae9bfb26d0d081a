/*
 * Describes a toolbar with a title, a button type, a subtitle and an optional underline colour,
 * using value-based equality. Only subtitle is mutable. Because subtitle feeds both hashCode and
 * equals, changing it while the object is a key in a hash map or set leaves it filed under its old
 * hash.
 */
package app.appointment4;

import java.util.Objects;

public final class ToolbarEntity {

  public final String title;
  public final ToolbarButtonType buttonType;
  public String subtitle;
  /**
   * Boxed, so it may be null; equals compares it by value through Objects.equals, not by
   * reference.
   */
  public final Integer underlineColor;

  public ToolbarEntity(String title, ToolbarButtonType buttonType, String subtitle, Integer underlineColor) {
    this.title = title;
    this.buttonType = buttonType;
    this.subtitle = subtitle;
    this.underlineColor = underlineColor;
  }

  /**
   * title and buttonType must be non-null here; a null subtitle or underlineColor contributes 0.
   */
  public int hashCode() {
    int result = this.title.hashCode();
    result = result * 31 + this.buttonType.hashCode();
    result = result * 31 + Objects.hashCode(this.subtitle);
    // e.g. with subtitle and underlineColor null, the result is (title hash * 31 + buttonType
    // hash) * 31 * 31 + 0.
    int shifted = result * 31;
    return shifted + (this.underlineColor == null ? 0 : this.underlineColor.hashCode());
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ToolbarEntity(title=").append(this.title).append(", buttonType=");
    builder.append(this.buttonType).append(", subtitle=").append(this.subtitle).append(", underlineColor=");
    builder = builder.append(this.underlineColor).append(')');
    return builder.toString();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ToolbarEntity)) {
      return false;
    } else {
      ToolbarEntity otherEntity = (ToolbarEntity)other;
      if (!Objects.equals(this.title, otherEntity.title)) {
        return false;
      } else if (this.buttonType != otherEntity.buttonType) {
        return false;
      } else if (!Objects.equals(this.subtitle, otherEntity.subtitle)) {
        return false;
      } else if (!Objects.equals(this.underlineColor, otherEntity.underlineColor)) {
        return false;
      } else {
        return true;
      }
    }
  }
}
