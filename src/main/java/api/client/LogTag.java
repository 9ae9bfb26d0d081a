/*
 * Validates a log tag when constructed. A null tag throws, and a tag longer than 23 characters
 * throws IllegalArgumentException, so 23 characters pass and 24 fail.
 */
package api.client;

import com.google.android.gms.common.internal.Preconditions;

public final class LogTag {

  public LogTag(String str) {
    this(str, null);
  }

  public LogTag(String str, String str2) {
    Preconditions.checkNotNull(str, "log tag cannot be null");

    boolean withinLimit = str.length() <= 23;
    Object[] args = new Object[]{str, 23};
    
    if (!withinLimit) {
      throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
    }
  }
}
