package app.family4;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

/**
 * A family member as the member pickers and the timeline show it: who it is, the color of its
 * bar, its avatar and whether it is selected. sexCode tells a man (5) and a woman (6) from a boy
 * (3) and a girl (4); pickers that take children only disable 5 and 6.
 */
public final class FamilyMember {
    public final int memberIdCode;
    public final String memberId;
    public final String firstName;
    public final int barColor;
    public final int sexCode;
    public final int iconResId;
    public boolean selected;

    public FamilyMember(BasicCustomerInfo info) {
        this(info, 0);
    }

    public FamilyMember(BasicCustomerInfo info, int barColor) {
        this.memberIdCode = info.getIdCode();
        this.memberId = info.getIdNumber();
        this.firstName = info.getFirstName();
        this.barColor = barColor;
        int adultCode = toSexCode(info.getCustomerSexCode());
        this.sexCode = info.getAge() >= 18 ? adultCode : adultCode - 2;
        this.iconResId = R.drawable.avatar;
    }

    /** The code of an adult of this sex: "\u05e0" (female) gives 6, anything else 5. */
    public static int toSexCode(String sex) {
        return "\u05e0".equals(sex) ? 6 : 5;
    }
}
