/*
 * Handles the result of a provider-details request for AppointmentDetailsViewModel, choosing its
 * work by caseIndex: index 0 takes an ExpandableServiceProviderDetails, and every other index
 * takes a Throwable. On success it stores the response on the view model and updates the details
 * model. It then fills the view model's current FutureAppointmentEntry in place with arrival text,
 * action buttons, a dial number, map coordinates and a popup title, and republishes it through
 * uiState. Last, it lets the view model open the BelvoLor flow and, when the appointment asks for
 * it, navigate to its results. On failure it clears loading and shows an error dialog that goes
 * back to the previous fragment.
 */
package app.appointment.observers;

import app.appointment4.FutureAppointmentEntry;
import app.errordialog.ErrorDialogAction;
import app.featuretoggles.FeatureToggle;
import com.renletix.obnetec.R;
import io.reactivex.functions.Consumer;
import serviceprovider.ContactNumber;
import serviceprovider.ExpandableServiceProviderDetails;

import java.util.Iterator;
import java.util.Objects;

public final class AppointmentDetailsConsumer implements Consumer {
    /**
     * Selects the branch in accept; the view model builds this consumer with 0 for its success
     * path.
     */
    public final int caseIndex;
    public final AppointmentDetailsViewModel viewModel;

    public AppointmentDetailsConsumer(AppointmentDetailsViewModel appointmentDetailsViewModel, int index) {
        this.caseIndex = index;
        this.viewModel = appointmentDetailsViewModel;
    }

    @Override
    public final void accept(Object value) {
        FutureAppointmentEntry ui;
        boolean isFirstOrSecondOption;
        switch (this.caseIndex) {
            case 0:
                AppointmentDetailsViewModel appointmentDetailsViewModel = this.viewModel;
                ExpandableServiceProviderDetails expandableServiceProviderDetails = (ExpandableServiceProviderDetails) value;
                appointmentDetailsViewModel.appointmentResponse = expandableServiceProviderDetails;
                // True only for chapter code "004" with the OFFICE_SERVICES toggle on;
                // Objects.equals lets a null chapter code yield false instead of throwing.
                boolean officeServicesAppointment = Objects.equals(expandableServiceProviderDetails.getChapterCodeAlias(), "004") && appointmentDetailsViewModel.featureToggles.isEnabled(FeatureToggle.OFFICE_SERVICES);
                // An office services appointment posts null to resetState; any other appointment
                // calls errorHandler.indicateUploadedFiles for this appointment id instead, so
                // exactly one of the two happens.
                if (officeServicesAppointment) {
                    appointmentDetailsViewModel.resetState.setValue(null);
                } else {
                    appointmentDetailsViewModel.errorHandler.indicateUploadedFiles(appointmentDetailsViewModel.appointmentId, true);
                }
                // The provider's street name, house number and city are copied into the details
                // model's clinicPhone, notes and department fields, in that order.
                appointmentDetailsViewModel.appointmentDetailsModel.clinicPhone = expandableServiceProviderDetails.getStreetName();
                appointmentDetailsViewModel.appointmentDetailsModel.notes = expandableServiceProviderDetails.getHouseNumber();
                appointmentDetailsViewModel.appointmentDetailsModel.department = expandableServiceProviderDetails.getCity();
                // getUiState hands back the object LiveData already holds, so the setters below
                // change the current value, and the setValue near the end is what notifies
                // observers.
                ui = appointmentDetailsViewModel.getUiState();
                isFirstOrSecondOption = appointmentDetailsViewModel.cancellationPolicy.isFirstOrSecondOption(appointmentDetailsViewModel.appointment.getCategoryVisitType());
                // Ways of arrival show only when the address text is not blank after trim and the
                // visit type is not a first-or-second option; an address of "  " hides it for any
                // visit type, yet the text is still stored on the next line.
                ui.setShowWaysOfArrival((expandableServiceProviderDetails.getAddressConcatenatedAlias().trim().isEmpty() || isFirstOrSecondOption) ? false : true);
                ui.setWaysOfArrivals(expandableServiceProviderDetails.getAddressConcatenatedAlias());
                String text = "";
                // A null permissions value becomes "", which matches neither case below and so
                // hides both buttons; text is reused later for the popup title.
                String permissions = appointmentDetailsViewModel.appointment.getPermissions() != null ? appointmentDetailsViewModel.appointment.getPermissions() : text;
                Objects.requireNonNull(permissions);
                char permissionCase = 65535;
                // Java's string switch form: the hash picks a candidate and equals confirms it, so
                // "1" sets permissionCase 0, "3" sets 1, and any other value keeps 65535.
                switch (permissions.hashCode()) {
                    case 49:
                        if (permissions.equals("1")) {
                            permissionCase = 0;
                            break;
                        }
                        break;
                    case 51:
                        if (permissions.equals("3")) {
                            permissionCase = 1;
                            break;
                        }
                        break;
                }
                // Permission "1" shows cancel only, "3" shows cancel and edit, and anything else
                // hides both.
                switch (permissionCase) {
                    case 0:
                        ui.setShowCancelBtn(true);
                        ui.setShowEditBtn(false);
                        break;
                    case 1:
                        ui.setShowCancelBtn(true);
                        ui.setShowEditBtn(true);
                        break;
                    default:
                        ui.setShowEditBtn(false);
                        ui.setShowCancelBtn(false);
                        break;
                }
                // The first pass looks for contact code "01"; the first match sets the dial
                // number, shows the dial button and ends the search, while entries with a null
                // code are skipped.
                Iterator iterator = expandableServiceProviderDetails.getContactNumbersList().iterator();
                boolean searchSecondChannel = true;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ContactNumber contactNumber = (ContactNumber) iterator.next();
                    if (contactNumber.getCodeAlias() != null && contactNumber.getCodeAlias().equals("01")) {
                        ui.setNumberToDial(contactNumber.getNumberAlias());
                        ui.setShowDialBtn(true);
                        searchSecondChannel = false;
                        break;
                    }
                }
                // Fall back to the "02" contact number when no "01" number exists
                if (searchSecondChannel) {
                    // The second pass takes the first "02" entry; if the list holds neither code,
                    // the dial fields keep whatever they held before.
                    Iterator fallbackIterator = expandableServiceProviderDetails.getContactNumbersList().iterator();
                    while (true) {
                        if (!fallbackIterator.hasNext()) {
                            break;
                        }
                        ContactNumber fallbackContactNumber = (ContactNumber) fallbackIterator.next();
                        if (fallbackContactNumber.getCodeAlias() != null && fallbackContactNumber.getCodeAlias().equals("02")) {
                            ui.setNumberToDial(fallbackContactNumber.getNumberAlias());
                            ui.setShowDialBtn(true);
                            break;
                        }
                    }
                }
                // Coordinates are set only for visit types outside the first-or-second option, and
                // only when both are non-null, non-empty and not exactly "0"; a value such as
                // "0.0" is not "0" and still passes.
                if (!isFirstOrSecondOption) {
                    String lat = expandableServiceProviderDetails.getLat();
                    String lng = expandableServiceProviderDetails.getLng();
                    if (lat != null && lng != null && !lat.equals("0") && !lng.equals("0") && !lat.isEmpty() && !lng.isEmpty()) {
                        ui.setLat(lat);
                        ui.setLng(lng);
                        ui.setShowNavigateBtn(true);
                    }
                }
                // Double appointments use the waiting-list header; any other appointment fills the
                // format argument of details_header with the member's first name.
                if (!appointmentDetailsViewModel.appointment.isDoubleAppointment()) {
                    text = String.format(appointmentDetailsViewModel.resourceManager.getString(R.string.details_header), new Object[]{appointmentDetailsViewModel.appointment.getMemberFirstName()});
                } else {
                    text = appointmentDetailsViewModel.resourceManager.getString(R.string.details_header_waiting_list);
                }
                ui.setPopupTitle(text);
                // Setting the same entry object again notifies uiState observers of every change
                // made above.
                appointmentDetailsViewModel.uiState.setValue(ui);
                // navigateToBelvoLorResults reads appointmentResponse, so it must stay after that
                // field is assigned above.
                appointmentDetailsViewModel.openBelvoLor();
                if (appointmentDetailsViewModel.appointment.isBelvoLorMatchesDeepLink()) {
                    appointmentDetailsViewModel.navigateToBelvoLorResults();
                }
                return;
            // Any caseIndex other than 0 treats value as a Throwable; loading is turned off before
            // the error goes to handleError.
            default:
                AppointmentDetailsViewModel failedViewModel = this.viewModel;
                Throwable throwable = (Throwable) value;
                failedViewModel.setLoading(Boolean.FALSE);
                failedViewModel.handleError(throwable, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
                return;
        }
    }
}
