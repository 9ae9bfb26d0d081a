package membereligibility;

import java.util.Date;
import java.util.List;

/**
 * A member's insurance seniority: the membership status code, the membership end date (null when
 * the server gives none) and the seniority date of each additional insurance group.
 */
public final class MembershipSeniority {
    public final int status;
    public final Date endDate;
    public final List<InsuranceGroupSeniority> entries;

    public MembershipSeniority(int status, Date endDate, List<InsuranceGroupSeniority> entries) {
        this.status = status;
        this.endDate = endDate;
        this.entries = entries;
    }
}
