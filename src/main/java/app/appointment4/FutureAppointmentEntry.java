/*
 * Collects the data and action visibility for one upcoming appointment entry: an address, arrival
 * text, a number to dial, coordinates and a popup title, plus flags choosing which buttons appear.
 * The setters assign fields one by one without checks. The fields are also public, so direct
 * assignment works too. toString renders the entry as text for logging.
 */
package app.appointment4;

public final class FutureAppointmentEntry {
    public AddressEntity appointmentDetails;
	public String waysOfArrivals;
	public String numberToDial;
	/**
	 * Coordinates are kept as strings; nothing here parses or range-checks them.
	 */
	public String lat;
	public String lng;

	public String popupTitle;

	/**
	 * showVisitInstructions has no setter, so it stays false unless the field is assigned
	 * directly.
	 */
	public boolean showVisitInstructions;
	public boolean showWaysOfArrival;
	public boolean showEditBtn;
	public boolean showCancelBtn;
	public boolean showDialBtn;
	public boolean showNavigateBtn;

	public final void setAppointmentDetails(AddressEntity appointmentDetails) {
		this.appointmentDetails = appointmentDetails;
	}

	public final void setWaysOfArrivals(String waysOfArrivals) {
		this.waysOfArrivals = waysOfArrivals;
	}

	public final void setNumberToDial(String numberToDial) {
		this.numberToDial = numberToDial;
	}

	public final void setLat(String lat) {
		this.lat = lat;
	}

	public final void setLng(String lng) {
		this.lng = lng;
	}

	public final void setPopupTitle(String popupTitle) {
		this.popupTitle = popupTitle;
	}

	public final void setShowWaysOfArrival(boolean showWaysOfArrival) {
		this.showWaysOfArrival = showWaysOfArrival;
	}

	public final void setShowEditBtn(boolean showEditBtn) {
		this.showEditBtn = showEditBtn;
	}

	public final void setShowCancelBtn(boolean showCancelBtn) {
		this.showCancelBtn = showCancelBtn;
	}

	public final void setShowDialBtn(boolean showDialBtn) {
		this.showDialBtn = showDialBtn;
	}

	public final void setShowNavigateBtn(boolean showNavigateBtn) {
		this.showNavigateBtn = showNavigateBtn;
	}

	@Override
	public String toString() {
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
