/*
 * Gson-mapped wrapper around one LogEntry under the JSON key "value". equals and hashCode depend
 * only on that entry, so two LogItems are equal exactly when their entries are equal.
 */
package app.log;

import app.common.StringBuilders;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LogItem implements LogPayload {

  @SerializedName("value")
  public final LogEntry value;

  public LogItem(LogEntry value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public String toString() {
    return StringBuilders.of("LogItem(value=").append(this.value).append(')').toString();
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LogItem)) {
      return false;
    }
    LogItem i = (LogItem) obj;
    if (!Intrinsics.areEqual(this.value, i.value)) {
      return false;
    }
    return true;
  }

}
