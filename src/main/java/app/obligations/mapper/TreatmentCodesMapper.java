/*
 * Converts a Retrofit response from a treatment-code search into TreatmentCodesSearchResultData,
 * which holds the HTTP status code, the parsed codes and the total reported by the server. Only a
 * 200 response with a body is parsed. Any other status, or a missing body, gives an empty list and
 * a total of 0 while still passing the status on. A result becomes a TreatmentCode tagged with the
 * REPOSITORY source only if its Hebrew text, display code and MOH code are all non-blank;
 * incomplete results are logged and skipped.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.Result;
import com.renletix.obnetec.api.obligations.model.TreatmentCodesRaw;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.TreatmentCode;
import obligations.treatment.TreatmentCodesSearchResultData;

import retrofit2.Response;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.functions.Function;

public final class TreatmentCodesMapper implements Function<Response<TreatmentCodesRaw>, TreatmentCodesSearchResultData> {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final TreatmentCodesSearchResultData apply(Response<TreatmentCodesRaw> response) {
        Intrinsics.checkNotNullParameter(response, "raw");
        ArrayList arrayList = new ArrayList();
        int statusCode = response.code();
        int totalCount = 0;
        // A non-200 code such as 404 or 500 skips parsing entirely, so callers must check the
        // status to tell a failed request from an empty search.
        if (statusCode == 200) {
            TreatmentCodesRaw treatmentCodesRaw = response.body();
            if (treatmentCodesRaw != null) {
                Iterable<Result> results = treatmentCodesRaw.getResults();
                if (results != null) {
                    Iterator<Result> iterator = results.iterator();
                    // The loop runs until the iterator is exhausted, and valid is reset to true
                    // for each result before the checks.
                    while (true) {
                        boolean valid = true;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Result treatmentCodesResultDtoRaw = iterator.next();
                        String hebrewText = treatmentCodesResultDtoRaw.getHebrewText();
                        // The checks run in order and stop at the first failure: Hebrew text, then
                        // display code, then MOH code. A missing or blank value marks the result
                        // invalid.
                        if (hebrewText == null || StringsKt.isBlank(hebrewText)) {
                            valid = false;
                        } else {
                            String displayCode = treatmentCodesResultDtoRaw.getDisplayCode();
                            if (displayCode == null || StringsKt.isBlank(displayCode)) {
                                valid = false;
                            } else {
                                String mohCode = treatmentCodesResultDtoRaw.getMohCode();
                                if (mohCode == null || StringsKt.isBlank(mohCode)) {
                                    valid = false;
                                }
                            }
                        }
                        if (valid) {
                            // These values were checked non-blank above, so the non-null
                            // assertions are not expected to fail.
                            String checkedDisplayCode = treatmentCodesResultDtoRaw.getDisplayCode();
                            Intrinsics.checkNotNull(checkedDisplayCode);
                            String checkedHebrewText = treatmentCodesResultDtoRaw.getHebrewText();
                            Intrinsics.checkNotNull(checkedHebrewText);
                            String mohCode = treatmentCodesResultDtoRaw.getMohCode();
                            Intrinsics.checkNotNull(mohCode);
                            // The CPT code, sequence, attribute and obnetec code are optional and
                            // are passed through as they are, possibly null.
                            String cptCode = treatmentCodesResultDtoRaw.getCptCode();
                            Integer sequence = treatmentCodesResultDtoRaw.getSequence();
                            String attribute = treatmentCodesResultDtoRaw.getAttribute();
                            String obnetecCode = treatmentCodesResultDtoRaw.getObnetecCode();
                            TreatmentCode.Source source = TreatmentCode.Source.REPOSITORY;
                            TreatmentCode treatmentCode = new TreatmentCode(checkedDisplayCode, checkedHebrewText, mohCode, cptCode, sequence, attribute, obnetecCode, source);
                            arrayList.add(treatmentCode);
                        } else {
                            // The dropped result is written through its toString, so the log shows
                            // whatever fields that method prints.
                            Timber.tag("TreatmentCodesMapper").log(30, "Dropped treatment code search result due to missing hebrewText/displayCode/mohCode. Dropped result: " + treatmentCodesResultDtoRaw);
                        }
                    }
                }
                // The total comes from the server's resultsCount, not from the list size, so the
                // two can differ. For example, the server may report 50 while returning 20, or
                // some results may be dropped. A null count leaves the total at 0.
                Number resultsCount = treatmentCodesRaw.getResultsCount();
                if (resultsCount != null) {
                    totalCount = resultsCount.intValue();
                }
            }
        }
        return new TreatmentCodesSearchResultData(statusCode, arrayList, totalCount);
    }
}
