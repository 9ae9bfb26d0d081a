package members;

/**
 * One member found by the documents screen's member search; selecting it keeps its id.
 */
public final class FamilyMember {
    public final String id;

    public FamilyMember(String id) {
        this.id = id;
    }
}
