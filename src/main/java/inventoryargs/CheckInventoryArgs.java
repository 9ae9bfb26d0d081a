package inventoryargs;

/**
 * The inventory check screen's launch arguments: the member, and the medication the check starts
 * from (its largo code and name).
 */
public final class CheckInventoryArgs {
    public final int memberIdCode;
    public final String memberId;
    public final String largoCode;
    public final String medicationName;

    public CheckInventoryArgs(int memberIdCode, String memberId, String largoCode, String medicationName) {
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.largoCode = largoCode;
        this.medicationName = medicationName;
    }
}
