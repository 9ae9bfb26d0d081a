/*
 * Search result made of a result code, a list of TreatmentCode entries and a count, extending
 * TreatmentPlacesSearchResult. The values go to the superclass constructor and are also kept in
 * this class's own fields, which the overridden getters, equals, hashCode and toString read.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TreatmentCodesSearchResultData extends TreatmentPlacesSearchResult {
    public final int resultCode2;
    public final List<TreatmentCode> results2;
    public final int resultsCount2;

    @SuppressWarnings("unchecked")
    public TreatmentCodesSearchResultData(int resultCode, List<? extends TreatmentCode> results, int resultsCount) {
        // super runs first, so a null results list reaches the superclass constructor before
        // checkNotNullParameter rejects it.
        super(resultCode, results, resultsCount);
        Intrinsics.checkNotNullParameter(results, "results");
        this.resultCode2 = resultCode;
        // The cast only changes the static element type; the same list object is kept without
        // copying.
        this.results2 = (List<TreatmentCode>) results;
        this.resultsCount2 = resultsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreatmentCodesSearchResultData)) {
            return false;
        }
        TreatmentCodesSearchResultData treatmentCodesSearchResultData = (TreatmentCodesSearchResultData) other;
        if (this.resultCode2 != treatmentCodesSearchResultData.resultCode2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.results2, treatmentCodesSearchResultData.results2)) {
            return false;
        }
        // resultsCount is compared as stored; nothing ties it to results2.size().
        if (this.resultsCount2 != treatmentCodesSearchResultData.resultsCount2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds resultCode, results and resultsCount with 31: code 1, an empty list (hash 1) and
        // count 0 give (1 + 31) * 31 + 0 = 992.
        return (this.results2.hashCode() + this.resultCode2 * 31) * 31 + this.resultsCount2;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TreatmentCodesSearchResultData(resultCode=");
        sb2.append(this.resultCode2);
        sb2.append(", results=");
        sb2.append(this.results2);
        sb2.append(", resultsCount=");
        sb2.append(this.resultsCount2);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final int getResultCode() {
        return this.resultCode2;
    }

    @Override
    public final List<TreatmentCode> getResults() {
        return this.results2;
    }

    @Override
    public final int getResultsCount() {
        return this.resultsCount2;
    }
}
