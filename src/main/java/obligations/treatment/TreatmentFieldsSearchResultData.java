/*
 * Search result made of a result code, a list of TreatmentField entries and a count, passed to
 * TreatmentPlacesSearchResult and kept again in this class's own fields, which the getters,
 * equals, hashCode and toString read.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TreatmentFieldsSearchResultData extends TreatmentPlacesSearchResult {
    public final List<TreatmentField> fields;
    public final int resultCode3;
    public final int resultsCount3;

    public TreatmentFieldsSearchResultData(int resultCode, List<TreatmentField> results, int resultsCount) {
        // As with super, the null check on results runs only after the superclass constructor has
        // received it.
        super(resultCode, results, resultsCount);
        Intrinsics.checkNotNullParameter(results, "results");
        this.resultCode3 = resultCode;
        // Stored by reference, so later changes to the caller's list show in getResults, equals
        // and hashCode.
        this.fields = results;
        this.resultsCount3 = resultsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreatmentFieldsSearchResultData)) {
            return false;
        }
        TreatmentFieldsSearchResultData treatmentFieldsSearchResultData = (TreatmentFieldsSearchResultData) other;
        if (this.resultCode3 != treatmentFieldsSearchResultData.resultCode3) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fields, treatmentFieldsSearchResultData.fields)) {
            return false;
        }
        // resultsCount is compared as stored; nothing ties it to fields.size().
        if (this.resultsCount3 != treatmentFieldsSearchResultData.resultsCount3) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // resultCode 0, a list with hash h and count 2 give (h + 0 * 31) * 31 + 2 = 31h + 2.
        return (this.fields.hashCode() + this.resultCode3 * 31) * 31 + this.resultsCount3;
    }

    @Override
    public final String toString() {
        // Labels the list as results, while the field holding it is named fields.
        StringBuilder sb2 = new StringBuilder("TreatmentFieldsSearchResultData(resultCode=");
        sb2.append(this.resultCode3);
        sb2.append(", results=");
        sb2.append(this.fields);
        sb2.append(", resultsCount=");
        sb2.append(this.resultsCount3);
        sb2.append(')');

        return sb2.toString();
    }

    @Override
    public final int getResultCode() {
        return this.resultCode3;
    }

    @Override
    public final List<TreatmentField> getResults() {
        return this.fields;
    }

    @Override
    public final int getResultsCount() {
        return this.resultsCount3;
    }
}
