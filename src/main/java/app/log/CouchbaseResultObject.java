/*
 * Value holder that pairs a LogItem with an id string and a type string. equals, hashCode and
 * toString all cover the three fields in declaration order. The constructor rejects nulls, but the
 * fields are public and mutable. Reassigning one after the object is stored in a hash-based set or
 * map changes its hash.
 */
package app.log;

import app.common.StringBuilders;
import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CouchbaseResultObject {
  public LogItem logItemValue;
  public String logItemId;
  public String logItemType;

  public CouchbaseResultObject(LogItem logItemValue, String logItemId, String logItemType) {
    Intrinsics.checkNotNullParameter(logItemValue, "logItemValue");
    Intrinsics.checkNotNullParameter(logItemId, "logItemId");
    Intrinsics.checkNotNullParameter(logItemType, "logItemType");
    this.logItemValue = logItemValue;
    this.logItemId = logItemId;
    this.logItemType = logItemType;
  }

  public String toString() {
    return ViewUtils.appendChar(StringBuilders.of("CouchbaseResultObject(logItemValue=").append(this.logItemValue)
        .append(", logItemId=").append(this.logItemId).append(", logItemType="), this.logItemType, ')');
  }

  public int hashCode() {
    int i = this.logItemValue.hashCode() * 31;
    int step = StringBuilders.addHash(this.logItemId, i, 31);
    // The type's hash is added to step as it is, with no final multiply by 31.
    return this.logItemType.hashCode() + step;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CouchbaseResultObject)) {
      return false;
    }
    CouchbaseResultObject c = (CouchbaseResultObject) obj;
    if (!Intrinsics.areEqual(this.logItemValue, c.logItemValue)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.logItemId, c.logItemId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.logItemType, c.logItemType)) {
      return false;
    }
    return true;
  }
}
