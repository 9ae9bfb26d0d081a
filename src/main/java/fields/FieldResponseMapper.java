package fields;

import io.reactivex.functions.Function;

import obligations.treatment.TreatmentFieldsSearchResultData;
import obligations.treatment.TreatmentPlacesSearchResult;

/**
 * Hands a treatment fields page on as the search result type that the selection screen reads for
 * all three search kinds.
 */
public final class FieldResponseMapper implements Function<TreatmentFieldsSearchResultData, TreatmentPlacesSearchResult> {
    public static final FieldResponseMapper INSTANCE = new FieldResponseMapper();

    @Override
    public final TreatmentPlacesSearchResult apply(TreatmentFieldsSearchResultData result) {
        return result;
    }
}
