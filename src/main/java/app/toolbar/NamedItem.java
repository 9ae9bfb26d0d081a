/*
 * Text accessors through which callers read an item's strings without knowing its concrete class.
 */
package app.toolbar;

public interface NamedItem {
  String getSubtitle();

  String getIconUrl();

  String getActionLabel();

  String getHint();

  String getName();
}
