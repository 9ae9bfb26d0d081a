/*
 * A mutable box for one String value, which is null until set.
 */
package app.common2;

public final class StringHolder {
  public String value;
}
