package doctormodel;

/**
 * The member's associated doctor: the doctor's id, used to book with that doctor, and name.
 */
public final class AssociatedDoctor {
    public final String id;
    public final String name;

    public AssociatedDoctor(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
