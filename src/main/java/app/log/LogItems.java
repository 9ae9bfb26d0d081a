/*
 * Gson-mapped batch of LogItem objects under the JSON key "records". The list reference is stored
 * as given, and equality and hash follow List semantics. Order therefore matters, and later
 * changes to the passed list show up in this object.
 */
package app.log;

import app.common.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LogItems implements LogPayload {

  @SerializedName("records")
  public final List<LogItem> records;

  public LogItems(List<LogItem> records) {
    Intrinsics.checkNotNullParameter(records, "records");
    this.records = records;
  }

  public String toString() {
    return StringBuilders.close(StringBuilders.of("LogItems(records="), this.records, ')');
  }

  public int hashCode() {
    return this.records.hashCode();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LogItems)) {
      return false;
    }
    LogItems l = (LogItems) obj;
    if (!Intrinsics.areEqual(this.records, l.records)) {
      return false;
    }
    return true;
  }

}
