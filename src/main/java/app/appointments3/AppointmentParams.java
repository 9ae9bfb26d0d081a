/*
 * Carries appointment booking parameters between Android components as a Parcelable. Instances
 * start from of, which builds a non-primary set without clinic name, doctor name, location and
 * notes, or from ofDetailed, which builds a primary set with them; setters then fill the mutable
 * fields. The Parcel constructor and writeToParcel form one round trip and must list the fields in
 * the same order and with matching types. Several getters under different names read the same
 * backing field, so setting that field changes all of them at once.
 */
package app.appointments3;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentParams implements Parcelable {
    /**
     * Android rebuilds instances through this CREATOR after a Parcel transfer; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<AppointmentParams> CREATOR = new Creator<AppointmentParams>() {
        @Override
        public AppointmentParams createFromParcel(Parcel in) {
            return new AppointmentParams(in);
        }

        @Override
        public AppointmentParams[] newArray(int size) {
            return new AppointmentParams[size];
        }
    };
    public static final String TAG = AppointmentParams.class.getSimpleName();
    /**
     * branchCode, clinicId, isPrimary, title, subtitle, notes and doctorCode are final and fixed
     * by the factory or the Parcel; every other field can still change through its setter.
     */
    private final String branchCode;
    private final int clinicId;
    private final boolean isPrimary;
    private final String title;
    private final String subtitle;
    private String location;
    private final String notes;
    private int appointmentType;
    private final String doctorCode;
    private int slotCount;
    private String doctorName;
    private String street;
    private String address;
    private String phone;
    /**
     * Boxed so that an unknown state can stay null; it is parcelled with writeValue and readValue,
     * which keep a null, rather than as a byte.
     */
    private Boolean isVirtualAppointment;
    private String visitType;
    private String clinicName;
    private String city;
    private String confirmationText;
    private String doctorId;

    /**
     * Reads must follow the write order in writeToParcel exactly: a Parcel has no field names, so
     * reading, say, doctorId before isPrimary would hand each later field the bytes meant for its
     * neighbour.
     */
    public AppointmentParams(Parcel in) {

        clinicId = in.readInt();
        doctorCode = in.readString();
        branchCode = in.readString();
        title = in.readString();
        subtitle = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for isPrimary.
        isPrimary = in.readByte() != 0;
        doctorId = in.readString();
        slotCount = in.readInt();
        clinicName = in.readString();
        location = in.readString();
        doctorName = in.readString();
        notes = in.readString();
        address = in.readString();
        city = in.readString();
        street = in.readString();
        phone = in.readString();
        isVirtualAppointment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        appointmentType = in.readInt();
        visitType = in.readString();
        confirmationText = in.readString();
    }

    @Override
    public String toString() {
        // Only the virtual flag and the visit type appear in the text; every other field is left
        // out.
        return "AppointmentParams{" +
                "isVirtualAppointment=" + isVirtualAppointment +
                ", visitType='" + visitType + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Any field added here needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeInt(clinicId);
        dest.writeString(doctorCode);
        dest.writeString(branchCode);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeString(doctorId);
        dest.writeInt(slotCount);
        dest.writeString(clinicName);
        dest.writeString(location);
        dest.writeString(doctorName);
        dest.writeString(notes);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(street);
        dest.writeString(phone);
        dest.writeValue(isVirtualAppointment);
        dest.writeInt(appointmentType);
        dest.writeString(visitType);
        dest.writeString(confirmationText);
    }

    /**
     * Non-primary parameters without clinic, doctor, location and notes.
     */
    private AppointmentParams(int clinicId, String doctorCode, String branchCode, String title, String subtitle, int apptType) {
        this.isPrimary = false;
        this.clinicId = clinicId;
        this.doctorCode = doctorCode;
        this.branchCode = branchCode;
        this.title = title;
        this.subtitle = subtitle;
        this.clinicName = null;
        this.doctorName = null;
        this.location = null;
        // notes is final, so an instance built this way keeps null notes for good, while
        // clinicName, doctorName and location can still be set later.
        this.notes = null;
        this.appointmentType = apptType;
        this.visitType = visitType;
    }

    /**
     * Primary parameters including clinic, doctor, location and notes.
     */
    private AppointmentParams(int clinicId, String doctorCode, String branchCode, String title, String subtitle, String clinicName, String doctorName, String location, String notes, int apptType) {
        this.isPrimary = true;
        this.clinicId = clinicId;
        this.doctorCode = doctorCode;
        this.branchCode = branchCode;
        this.title = title;
        this.subtitle = subtitle;
        this.clinicName = clinicName;
        this.doctorName = doctorName;
        this.location = location;
        this.notes = notes;
        // visitType is not set here, so it stays null until setVisitType runs.
        this.appointmentType = apptType;
    }

    /**
     * Yields isPrimary false; the caller can fill clinic name, doctor name and location afterwards
     * through the setters.
     */
    public static AppointmentParams of(int clinicId, String doctorCode, String branchCode, String title, String subtitle, int apptType) {
        return new AppointmentParams(clinicId, doctorCode, branchCode, title, subtitle, apptType);
    }

    /**
     * Yields isPrimary true with all ten values set at construction.
     */
    public static AppointmentParams ofDetailed(int clinicId, String doctorCode, String branchCode, String title, String subtitle, String clinicName, String doctorName, String location, String notes, int apptType) {
        return new AppointmentParams(clinicId, doctorCode, branchCode, title, subtitle, clinicName, doctorName, location, notes, apptType);
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setVirtualAppointment(Boolean virtualAppointment) {
        isVirtualAppointment = virtualAppointment;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLocation() {
        return location;
    }

    public Boolean isVirtualAppointment() {
        return isVirtualAppointment;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public int getClinicId() {
        return clinicId;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getNotes() {
        return notes;
    }

    public String getVisitType() {
        return visitType;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The factories take the member's id code and id first (see the callers of of and ofDetailed),
     * so they stand in clinicId and doctorCode.
     */
    public int getMemberIdCode() {
        // getMemberIdCode, getIdCode, getPatientId and getVisitCode all return clinicId, so they
        // always agree with getClinicId.
        return clinicId;
    }

    public int getIdCode() {
        return clinicId;
    }

    public String getMemberId() {
        // getMemberId, getPatientName and getSessionId all return doctorCode, the same value
        // getDoctorCode reads.
        return doctorCode;
    }

    public int getPatientId() {
        return clinicId;
    }

    public String getPatientName() {
        return doctorCode;
    }

    public int getEntryPointId() {
        // Reads appointmentType, so setAppointmentType changes what this returns.
        return appointmentType;
    }

    /**
     * The member's first name, which the router's customer-info step sets as doctorId: the booking
     * screen's title names her in her colour (getSpecialVisitCount), as the guided screen's does.
     */
    public String getServiceName() {
        // Returns doctorId, the same value as getDoctorId, set through setDoctorId.
        return doctorId;
    }

    public int getSpecialVisitCount() {
        // Returns slotCount, which setSlotCount changes and the Parcel round trip keeps.
        return slotCount;
    }

    public String getSessionId() {
        return doctorCode;
    }

    public int getVisitCode() {
        return clinicId;
    }

    /**
     * The visit type screen logs this value as isVirtualAppointment.
     */
    public Boolean getPendingConfirmation() {
        // Returns the same boxed flag as isVirtualAppointment(); it can be null, so unboxing it
        // straight to boolean would throw NullPointerException.
        return isVirtualAppointment;
    }
}
