/*
 * Mutable holder for a member's first name, a type, a count, a label, a code and flags, where only
 * the first name is checked for null. The shorter constructors fill the remaining fields with
 * defaults through a bit mask.
 */
package member.remarks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberRequest {
    public int count;
    public String firstName;
    public int flags;
    public String label;
    public int type;
    public String code;

    public MemberRequest(String memberFirstName, int type, int count, String label, String code, int flags) {
        Intrinsics.checkNotNullParameter(memberFirstName, "memberFirstName");
        this.firstName = memberFirstName;
        this.type = type;
        this.count = count;
        this.label = label;
        this.code = code;
        this.flags = flags;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public MemberRequest(String memberFirstName, int type, int count, String label, String code, int flags, int mask, DefaultConstructorMarker marker) {
        // Bit 4 resets count to 0, 8 resets label to null, 0x10 resets code to null and 0x20
        // resets flags to 0; first name and type have no bit and are always kept.
        this(memberFirstName, type, (mask & 4) != 0 ? 0 : count, (mask & 8) != 0 ? null : label, (mask & 0x10) != 0 ? null : code,
                (mask & 0x20) != 0 ? 0 : flags);
    }

    public MemberRequest(String memberFirstName, int type) {
        // 60 is 4 + 8 + 0x10 + 0x20, so count, label, code and flags all take defaults.
        this(memberFirstName, type, 0, null, null, 0, 60, null);
    }

    public MemberRequest(String memberFirstName, int type, int count) {
        // 56 sets every bit except 4, so the given count is kept.
        this(memberFirstName, type, count, null, null, 0, 56, null);
    }

    public MemberRequest(String memberFirstName, int type, int count, String label) {
        // 48 sets only 0x10 and 0x20, keeping count and label.
        this(memberFirstName, type, count, label, null, 0, 48, null);
    }

    public MemberRequest(String memberFirstName, int type, int count, String label, String code) {
        this(memberFirstName, type, count, label, code, 0, 32, null);
    }
}
