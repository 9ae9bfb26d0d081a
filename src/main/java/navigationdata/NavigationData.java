package navigationdata;

/**
 * Where a doctor request route leads and for whom: DoctorRequestNavigator.navigate opens the
 * screen of type (by ordinal) with the member's ids or the link url.
 */
public final class NavigationData {
    /** The screens a route can lead to, in the order DoctorRequestNavigator's switch reads them. */
    public enum Type {
        SERVICE_GUIDE,
        SERVICE_GUIDE_THERAPIST,
        NEW_MEDICATION_REQUEST,
        NEW_OBLIGATION_REQUEST,
        REFERRALS,
        APPROVALS,
        VISIT_SUMMARIES,
        LINK,
        VACCINATION_CERTIFICATE,
        SECTION_7,
        SECTION_9,
        SECTION_4,
        SECTION_1,
        UNUSED_13,
        UNUSED_14,
        UNUSED_15,
        UNUSED_16,
        SECTION_2,
        SECTION_3,
        SECTION_11,
        SECTION_10
    }

    public final Type type;

    public final String memberId;

    public final Integer memberIdCode;

    public final String linkUrl;

    public NavigationData(Type type, String memberId, Integer memberIdCode, String linkUrl) {
        this.type = type;
        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
        this.linkUrl = linkUrl;
    }
}
