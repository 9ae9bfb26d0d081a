/*
 * Immutable toolbar description made of a required title and navigation button type plus an
 * optional underline color. equals, hashCode and toString cover all three fields, and a null color
 * counts as a value of its own.
 */
package app.toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarEntity {
  public final NavigationButtonType buttonType;
  /**
   * May be null when no color is given; hashCode counts null as 0.
   */
  public final Integer underlineColor;
  public final String title;

  public ToolbarEntity(String title, NavigationButtonType buttonType, Integer underlineColor) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(buttonType, "buttonType");
    this.title = title;
    this.buttonType = buttonType;
    this.underlineColor = underlineColor;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ToolbarEntity(title=");
    sb.append(title);
    sb.append(", buttonType=");
    sb.append(buttonType);
    sb.append(", underlineColor=");
    sb.append(underlineColor);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ToolbarEntity)) {
      return false;
    }
    ToolbarEntity toolbarEntity = (ToolbarEntity) other;
    if (!Intrinsics.areEqual(title, toolbarEntity.title)) {
      return false;
    }
    if (buttonType != toolbarEntity.buttonType) {
      return false;
    }
    return Intrinsics.areEqual(underlineColor, toolbarEntity.underlineColor);
  }

  @Override
  public int hashCode() {
    // The enum's hashCode is identity-based, so this hash differs between processes and should not
    // be stored or sent; within one process it stays consistent with equals.
    int hashCode = ((title.hashCode() * 31) + buttonType.hashCode()) * 31;
    Integer num = underlineColor;
    return hashCode + (num == null ? 0 : num.hashCode());
  }
}
