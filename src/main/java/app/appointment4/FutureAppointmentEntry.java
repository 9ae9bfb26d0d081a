package app.appointment4;

public final class FutureAppointmentEntry {
    /**
     * Despite its name, this field holds an AddressEntity, not an AppointmentDetails.
     */
    public AddressEntity appointmentDetails;
	public String waysOfArrivals;
	public String numberToDial;
	public String lat;
	public String lng;

	public String popupTitle;

	public boolean showVisitInstructions;
	public boolean showWaysOfArrival;
	public boolean showEditBtn;
	public boolean showCancelBtn;
	public boolean showDialBtn;
	public boolean showNavigateBtn;

	@Override
	public String toString() {
		// visitInstructions and popupBody always print as 'null', because this class has no such
		// fields.
		return "FutureAppointmentEntry{" +
                "appointmentDetails=" + appointmentDetails +
				", waysOfArrivals='" + waysOfArrivals + '\'' +
				", visitInstructions='" + null + '\'' +
				", numberToDial='" + numberToDial + '\'' +
				", lat='" + lat + '\'' +
				", lng='" + lng + '\'' +
				", popupTitle='" + popupTitle + '\'' +
				", popupBody='" + null + '\'' +
				", showVisitInstructions=" + showVisitInstructions +
				", showWaysOfArrival=" + showWaysOfArrival +
				", showEditBtn=" + showEditBtn +
				", showCancelBtn=" + showCancelBtn +
				", showDialBtn=" + showDialBtn +
				", showNavigateBtn=" + showNavigateBtn +
				'}';
	}
}
