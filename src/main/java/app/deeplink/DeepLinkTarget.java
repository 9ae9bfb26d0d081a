/*
 * Lists the deep link destinations, each tied to a path text. DeepLinkParams.paramsFor and
 * IconResourceMapper.iconFor select on ordinal values 21, 22, 26, 27 and 33. Inserting, removing
 * or reordering a constant before OFFICE_SERVICE therefore changes which targets they handle.
 */
package app.deeplink;

public enum DeepLinkTarget {
    NONE(""),
    GENERAL(""),
    BOOK_DOCTOR("bookDoctor"),
    BOOK_NURSE("bookNurse"),
    SUMMON_APPOINTMENT("SummonAppointment"),
    JOIN_OBNETEC_SHELI("joinObnetecSheli"),
    NO_CARD_VISIT("noCardVisit"),
    UPDATE_PERSONAL_DETAILS("updatePersonalDetails"),
    LOGIN_OTP("loginOTP"),
    TIMELINE_DOCTOR_REQUESTS("TLDocRequest"),
    TIMELINE_SERVICES_AND_APPROVALS("TLRequests"),
    TIMELINE_DRUGS("TLMed"),
    TIMELINE_TESTS_RESULTS("TLRes"),
    TIMELINE_APPOINTMENTS("TLApp"),
    TIMELINE_QUICK_VIEW("TL"),
    DOCTOR_REQUEST_BY_REQUEST_ID("DocRequest"),
    NEW_DOCTOR_REQUEST("NewDocRequest"),
    NEW_REQUEST("NewRequest"),
    VIDEO_CALL_WAITING_ROOM("Waiting"),
    SUMMON_COVID19_TEST("CoronaLabSerguide"),
    MY_DOCUMENTS("Documents"),
    GUIDE_THERAPIST("guidetherapist"),
    GUIDE_DOCTORS("guidedoctor"),
    NEW_OBLIGATION_REQUEST("NewForm17"),
    NEW_REFUND_REQUEST("NewFormRefund"),
    NEW_MEDICATION_APPROVAL("NewFormMed"),
    CORONA_VACCINE("CoronaVaccine"),
    CORONA_VACCINE_KIDS("KidsCoronaVaccine"),
    CORONA_SERVICES_AND_INFO("CoronaInfo"),
    VACCINATIONS("Vaccines"),
    ENGLISH_REPORT("EnglishRep"),
    VITALITY_APP("VitalityReg"),
    DIGITAL_CARD("digitalWallet"),
    OFFICE_SERVICE("officeservices"),
    FUTURE_APPOINTMENT("futureVisit"),
    DERMA("dermatologyRequest"),
    DEEP_LINK_MOBILITY_DEVICE("mobilitydevoblreq"),
    TYTO("Tyto"),
    MYDOCTOR("MyDoctor");

    /**
     * The field is public and not final, so a write to it changes the value for every user of that
     * constant for the rest of the process.
     */
    public String path;

    private DeepLinkTarget(String path) {
        this.path = path;
    }
}
