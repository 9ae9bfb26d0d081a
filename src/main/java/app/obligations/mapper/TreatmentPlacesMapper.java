/*
 * Converts a Retrofit response from a treatment-place search into TreatmentPlacesSearchResultData,
 * which holds the HTTP status code, the parsed places and the total reported by the server. Only a
 * 200 response with a body is parsed, and any other case yields an empty list and a total of 0
 * alongside the original status. Each result with Hebrew text becomes a TreatmentPlace. Results
 * without it are logged and skipped.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.TreatmentPlacesRaw;
import com.renletix.obnetec.api.obligations.model.TreatmentPlacesResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.TreatmentPlace;
import obligations.treatment.TreatmentPlacesSearchResultData;

import retrofit2.Response;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class TreatmentPlacesMapper implements Function<Response<TreatmentPlacesRaw>, TreatmentPlacesSearchResultData> {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final TreatmentPlacesSearchResultData apply(Response<TreatmentPlacesRaw> response) {
        Intrinsics.checkNotNullParameter(response, "raw");
        List arrayList = new ArrayList();
        int statusCode = response.code();
        int totalCount = 0;
        // A non-200 status skips parsing, so callers tell a failure apart from an empty search by
        // checking the status.
        if (statusCode == 200) {
            TreatmentPlacesRaw treatmentPlacesRaw = response.body();
            if (treatmentPlacesRaw != null) {
                Iterable<TreatmentPlacesResult> results = treatmentPlacesRaw.getResults();
                if (results != null) {
                    Iterator<TreatmentPlacesResult> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        TreatmentPlacesResult treatmentPlacesResultDtoRaw = iterator.next();
                        // Only null Hebrew text drops a result. Blank text is kept, and the
                        // provider code, type and scope may be null.
                        if (treatmentPlacesResultDtoRaw.getHebrewText() != null) {
                            String treatmentPlaceHebrewText = treatmentPlacesResultDtoRaw.getHebrewText();
                            Integer treatmentPlaceCode = treatmentPlacesResultDtoRaw.getProviderCode();
                            String treatmentPlaceType = treatmentPlacesResultDtoRaw.getProviderType();
                            String scope = treatmentPlacesResultDtoRaw.getProviderScope();
                            // The constructor takes the scope first, followed by the Hebrew text,
                            // provider code and provider type.
                            arrayList.add(new TreatmentPlace(scope, treatmentPlaceHebrewText, treatmentPlaceCode, treatmentPlaceType));
                        } else {
                            Timber.tag("TreatmentPlacesMapper").log(30, "Dropped treatment place search result due to missing 'hebrewText'. Dropped result: " + treatmentPlacesResultDtoRaw);
                        }
                    }
                }
                // The total is the server's resultsCount rather than the size of the list, so
                // dropped results do not reduce it. A null count leaves it at 0.
                Number resultsCount = treatmentPlacesRaw.getResultsCount();
                if (resultsCount != null) {
                    totalCount = resultsCount.intValue();
                }
            }
        }
        return new TreatmentPlacesSearchResultData(statusCode, arrayList, totalCount);
    }
}
