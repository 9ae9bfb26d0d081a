package pergroup;

import java.util.Date;

/**
 * Opens the vaccinations of one group for a member; the birth date may be null.
 */
public final class VaccinationPerGroupArgs {
    public final String memberId;
    public final int memberIdCode;
    public final Date birthDate;
    public final int groupCode;

    public VaccinationPerGroupArgs(String memberId, int memberIdCode, Date birthDate, int groupCode) {
        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
        this.birthDate = birthDate;
        this.groupCode = groupCode;
    }
}
