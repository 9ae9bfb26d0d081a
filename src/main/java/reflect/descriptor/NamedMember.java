package reflect.descriptor;

import names.Name;

/**
 * Interface for named members.
 */
public interface NamedMember extends AppointmentDetailsFragment {
    /**
     * Declares getName apart from NamedDescriptor; one method in an implementer satisfies both.
     */
    public abstract Name getName();
}
