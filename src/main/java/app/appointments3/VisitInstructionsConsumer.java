/*
 * Consumes the visit-type request. Selector 0 handles failure by logging and posting
 * generalErrorEvent. Other selectors store the result and then either show a subtitle with the
 * service provider's address or pass the visit types to handleVisitTypes.
 */
package app.appointments3;

import android.util.Log;
import app.featuretoggles.FeatureToggle;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.api.model.appointments.additional.VisitTypeAndGeneralInstructions;
import serviceprovider.ExpandableServiceProviderDetailsEntry;

import java.util.Iterator;
import java.util.Objects;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class VisitInstructionsConsumer implements Consumer {
    public final int selector;
    public final AppointmentSetupViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0: {
                AppointmentSetupViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Objects.requireNonNull(viewModel);
                // The error is logged at error level under tag "r" before the UI is told, so the
                // log entry exists even if an observer throws.
                Timber.tag("r").log(Log.ERROR, error);
                viewModel.generalErrorEvent.setValue(null);
                return;
            }
            default: {
                AppointmentSetupViewModel viewModel2 = this.viewModel;
                VisitTypeAndGeneralInstructions visitTypeAndGeneralInstructions = (VisitTypeAndGeneralInstructions) obj;
                // The result is stored before any branching, so it stays available even when the
                // subtitle path returns early.
                viewModel2.visitInstructionsResult = visitTypeAndGeneralInstructions;
                // With the toggle off, the code skips the code scan and goes straight to
                // handleVisitTypes.
                if (viewModel2.userPermissions.isEnabled(FeatureToggle.VIDEO_APPOINTMENT_IN_MEDICAL_CENTER)) {
                    boolean hasMatchingVisitType = false;
                    Iterator<VisitType> iterator = visitTypeAndGeneralInstructions.getVisitTypes().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        String code = iterator.next().getCode();
                        // Any one of the three codes is enough, and the scan stops at the first
                        // match.
                        if (code.equals("000RE") || code.equals("000NE") || code.equals("000MS")) {
                            hasMatchingVisitType = true;
                            break;
                        }
                    }
                    // On a match, the early return means handleVisitTypes is not called for this
                    // result.
                    if (hasMatchingVisitType) {
                        ExpandableServiceProviderDetailsEntry serviceProvider = viewModel2.errorHandler.getState();
                        // The address is built as street, space, house number, comma, city, for
                        // example "Main 5, Town". It is inserted into the resource format string,
                        // which is read through repository.getString.
                        viewModel2.showSubtitleEvent.setValue(String.format(viewModel2.repository.getString(R.string.visit_instructions_consumer_repository), serviceProvider.streetName + " " + serviceProvider.houseNumber + ", " + serviceProvider.city));
                        return;
                    }
                }
                // Reached when the toggle is off, or when it is on but no visit type has one of
                // the listed codes.
                viewModel2.handleVisitTypes(visitTypeAndGeneralInstructions);
                return;
            }
        }
    }

    public VisitInstructionsConsumer(AppointmentSetupViewModel appointmentSetupViewModel, int selector) {
        this.selector = selector;
        this.viewModel = appointmentSetupViewModel;
    }
}
