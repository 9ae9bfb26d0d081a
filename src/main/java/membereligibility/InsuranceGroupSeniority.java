package membereligibility;

import java.util.Date;

/**
 * The seniority date of one insurance group. groupCode is the two-digit code of
 * InsuranceGroupType, e.g. "02".
 */
public final class InsuranceGroupSeniority {
    public final String groupCode;
    public final Date date;

    public InsuranceGroupSeniority(String groupCode, Date date) {
        this.groupCode = groupCode;
        this.date = date;
    }
}
