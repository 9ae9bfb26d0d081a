/*
 * Converts a Retrofit response from a treatment-field search into TreatmentFieldsSearchResultData,
 * which holds the HTTP status code, the parsed fields and the total reported by the server. Only a
 * 200 response with a body is parsed, and any other case yields an empty list and a total of 0
 * alongside the original status. Each result with Hebrew text becomes a TreatmentField. Results
 * without it are logged and skipped.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.TreatmentFieldResult;
import com.renletix.obnetec.api.obligations.model.TreatmentFieldsRaw;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.TreatmentField;
import obligations.treatment.TreatmentFieldsSearchResultData;

import retrofit2.Response;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class TreatmentFieldsMapper implements Function<Response<TreatmentFieldsRaw>, TreatmentFieldsSearchResultData> {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final TreatmentFieldsSearchResultData apply(Response<TreatmentFieldsRaw> response) {
        Intrinsics.checkNotNullParameter(response, "raw");
        List arrayList = new ArrayList();
        int statusCode = response.code();
        int totalCount = 0;
        // A non-200 status skips parsing, so the caller must inspect the status to tell a failure
        // apart from an empty result.
        if (statusCode == 200) {
            TreatmentFieldsRaw treatmentFieldsRaw = response.body();
            if (treatmentFieldsRaw != null) {
                Iterable<TreatmentFieldResult> results = treatmentFieldsRaw.getResults();
                if (results != null) {
                    Iterator<TreatmentFieldResult> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        TreatmentFieldResult treatmentFieldResult = iterator.next();
                        String hebrewText = treatmentFieldResult.getHebrewText();
                        // Only null Hebrew text drops a result. Unlike the treatment-code mapper,
                        // blank text is kept, and the provider code, type, scope and group code
                        // may all be null.
                        if (hebrewText != null) {
                            Integer providerCode = treatmentFieldResult.getProviderCode();
                            String providerType = treatmentFieldResult.getProviderType();
                            String scope = treatmentFieldResult.getProviderScope();
                            String groupCode = treatmentFieldResult.getGroupCode();
                            // The constructor takes the scope first, followed by the Hebrew text,
                            // provider code, provider type and group code.
                            arrayList.add(new TreatmentField(scope, hebrewText, providerCode, providerType, groupCode));
                        } else {
                            Timber.tag("TreatmentFieldsMapper").log(30, "Dropped treatment field search result due to missing 'hebrewText'. Dropped result: " + treatmentFieldResult);
                        }
                    }
                }
                // The total is the server's resultsCount and is independent of how many fields
                // survived filtering. A null count leaves it at 0.
                Number resultsCount = treatmentFieldsRaw.getResultsCount();
                if (resultsCount != null) {
                    totalCount = resultsCount.intValue();
                }
            }
        }
        return new TreatmentFieldsSearchResultData(statusCode, arrayList, totalCount);
    }
}
