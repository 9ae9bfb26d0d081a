/*
 * Receives the item picked on the treatment code selection screen and feeds it into the request
 * view model. A TreatmentPlace becomes a search-origin ObligationRequest that is emitted as a data
 * state, logged as an analytics variable and shown as the place text. Submission then starts if
 * the model is busy, and any other result type is only logged.
 */
package app.obligation.request;

import android.util.Log;
import app.landevex.BiLogger;
import app.obligation.DateAndPlaceViewModel;
import data.DataState;
import timber.log.Timber;
import obligation.model.ObligationRequest;
import kotlin.jvm.internal.Intrinsics;
import obligations.treatment.TreatmentPlace;
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TreatmentSearchResultListener implements TreatmentCodeSelectionFragment.ResultCallback {

    public final ObligationRequestFragment fragment;

    public TreatmentSearchResultListener(ObligationRequestFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public final void onResult(Object result) {
        // A null result throws here before anything is logged.
        Intrinsics.checkNotNullParameter(result, "result");

        ObligationRequestFragment fragment = this.fragment;

        Timber.tag("ObligationDateAndPlaceFragment").log(Log.VERBOSE, "Received search result: " + result);
        DateAndPlaceViewModel dateAndPlaceViewModel = fragment.getRequestViewModel();

        if (result instanceof TreatmentPlace) {
            TreatmentPlace place = (TreatmentPlace) result;
            // Built from the place's Hebrew text, provider code and provider type with the search
            // origin; the remaining arguments are passed exactly as shown.
            ObligationRequest obligation = new ObligationRequest(place.hebrewText,
                    place.providerCode, place.providerType,
                    ObligationRequest.Origin.SEARCH,
                    null,
                    16,
                    null);

            dateAndPlaceViewModel.melroTixController.aggregatedData.searchResult.emit(new DataState<>(obligation));
            String providerName = place.hebrewText;
            // The map holds the single provider-name entry sent with the analytics event.
            Map<String, String> variables = new LinkedHashMap<>();

            variables.put("service_provider", providerName);
            BiLogger.logVariables("1399:5025:5026:4991", variables);

            dateAndPlaceViewModel.placeText.setValue(place.hebrewText);
            // A null busy value counts as not busy, because only a value equal to true passes. The
            // place text is already set before any submission begins.
            boolean isBusy = Intrinsics.areEqual(dateAndPlaceViewModel.busy.getValue(), true);
            if (isBusy) {
                dateAndPlaceViewModel.beginSubmission();
            }
        } else {

            StringBuilder sb = new StringBuilder();
            // The message names the unsupported class by its simple name and includes the instance
            // itself.
            sb.append("Treatment search result received at ObligationDateAndPlaceFragmentViewModel " +
                    ", however, result class type is not supported. Simple class name: ")
                    .append(result.getClass().getSimpleName())
                    .append(". Instance: ")
                    .append(result);
            Timber.tag("ObligationDateAndPlaceFragmentViewModel")
                    .log(30, sb.toString());
        }
    }
}
