/*
 * Pairs a customer info object with an int colour, with value equality over both. hashCode calls
 * customerInfo.hashCode directly, so it needs a non-null customerInfo. equals accepts a null
 * customerInfo through Objects.equals.
 */
package app.member2;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Objects;

public final class FullMemberInfo {

  public final CustomerInfo customerInfo;
  public final int color;

  public FullMemberInfo(CustomerInfo customerInfo, int color) {
    this.customerInfo = customerInfo;
    this.color = color;
  }

  public String toString() {
    return "FullMemberInfoEntity(customerInfo=" + this.customerInfo + ", color=" + this.color + ')';
  }

  public int hashCode() {
    // e.g. a customer hash of 10 and a color of 3 give 10 * 31 + 3 = 313.
    return this.customerInfo.hashCode() * 31 + this.color;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FullMemberInfo)) {
      return false;
    } else {
      FullMemberInfo otherInfo = (FullMemberInfo)other;
      if (!Objects.equals(this.customerInfo, otherInfo.customerInfo)) {
        return false;
      } else if (this.color != otherInfo.color) {
        return false;
      } else {
        return true;
      }
    }
  }
}
