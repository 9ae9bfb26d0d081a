/*
 * Pairs a basic member info object with an int colour, with value equality over both. hashCode
 * calls memberInfo.hashCode directly, so it needs a non-null memberInfo. equals accepts a null
 * memberInfo through Objects.equals.
 */
package app.member2;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import java.util.Objects;

public final class MemberInfo2 {

  public final BasicCustomerInfo memberInfo;
  public final int memberColor;

  public MemberInfo2(BasicCustomerInfo memberInfo, int memberColor) {
    this.memberInfo = memberInfo;
    this.memberColor = memberColor;
  }

  public String toString() {
    return "MemberInfoEntity(memberInfo=" + this.memberInfo + ", memberColor=" + this.memberColor + ')';
  }

  public int hashCode() {
    // e.g. a member hash of 7 and a memberColor of 2 give 7 * 31 + 2 = 219.
    return this.memberInfo.hashCode() * 31 + this.memberColor;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MemberInfo2)) {
      return false;
    } else {
      MemberInfo2 otherInfo = (MemberInfo2)other;
      if (!Objects.equals(this.memberInfo, otherInfo.memberInfo)) {
        return false;
      } else if (this.memberColor != otherInfo.memberColor) {
        return false;
      } else {
        return true;
      }
    }
  }
}
