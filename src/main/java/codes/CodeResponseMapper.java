package codes;

import io.reactivex.functions.Function;

import obligations.treatment.TreatmentCodesSearchResultData;
import obligations.treatment.TreatmentPlacesSearchResult;

/**
 * Hands a treatment codes page on as the search result type that the selection screen reads for
 * all three search kinds.
 */
public final class CodeResponseMapper implements Function<TreatmentCodesSearchResultData, TreatmentPlacesSearchResult> {
    public static final CodeResponseMapper INSTANCE = new CodeResponseMapper();

    @Override
    public final TreatmentPlacesSearchResult apply(TreatmentCodesSearchResultData result) {
        return result;
    }
}
