package places;

import io.reactivex.functions.Function;

import obligations.treatment.TreatmentPlacesSearchResult;
import obligations.treatment.TreatmentPlacesSearchResultData;

/**
 * Hands a treatment places page on as the search result type that the selection screen reads for
 * all three search kinds.
 */
public final class PlaceResponseMapper implements Function<TreatmentPlacesSearchResultData, TreatmentPlacesSearchResult> {
    public static final PlaceResponseMapper INSTANCE = new PlaceResponseMapper();

    @Override
    public final TreatmentPlacesSearchResult apply(TreatmentPlacesSearchResultData result) {
        return result;
    }
}
