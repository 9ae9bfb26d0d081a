/*
 * Carries one appointment's details (visit type, member, clinic, doctor, contact, notes,
 * department, date and an external id) in mutable public fields filled by the constructor.
 */
package app.appointment4;

import java.util.Calendar;

public final class AppointmentDetails
{
	public int visitType;
	public String memberId;
	public String appointmentId;
	public String clinicName;
	public String doctorName;
    public String clinicAddress;
    public String clinicPhone;
    public String notes;
    public String department;
    public Calendar appointmentCalDate;
    public String externalId;

	/**
	 * The Calendar is stored by reference, so later changes the caller makes to it show up in
	 * appointmentCalDate.
	 */
	public AppointmentDetails(int visitType, String memberId, String versionId, String fileId, String appointmentId, String clinicName, String doctor, String clinicAddress, String clinicPhone, String notes, String department, Calendar calendar, String externalId)
	{
		this.visitType = visitType;
		this.memberId = memberId;
		this.appointmentId = appointmentId;
		this.clinicName = clinicName;
		this.doctorName = doctor;
		this.clinicAddress = clinicAddress;
		this.clinicPhone = clinicPhone;
		this.notes = notes;
		this.department = department;
		this.appointmentCalDate = calendar;
		this.externalId = externalId;
	}

}
