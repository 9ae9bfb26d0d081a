package memberselection;

/**
 * The family member whose vaccination groups are to be shown.
 */
public final class MemberSelectedEvent {
    public final String memberId;
    public final int memberIdCode;

    public MemberSelectedEvent(String memberId, int memberIdCode) {
        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
    }
}
