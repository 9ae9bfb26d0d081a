/*
 * Handles the result of an eligibility check, given as a kotlin Pair of a success flag and a
 * CoronaEligibilityReason. On success it posts a URL and title to the view model. For the CORONA
 * category it first rebuilds the URL's query so that MedicalTest carries a fixed value. On failure
 * it posts the category and the reason to the view model's errorEvent. The view model, category,
 * URL and title are fixed when the handler is built and are used on every accept call.
 */
package app.pelritix;

import android.net.Uri;
import android.util.Pair;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;



import app.vaccination.CoronaEligibilityReason;
import app.vaccination.VaccinationCategory;

public final class NavigationResultHandler implements Consumer {
    public final PelriTixViewModel viewModel;
    public final VaccinationCategory linkType;
    public final String url;
    public final String title;

    @Override
    public void accept(Object obj) {
        PelriTixViewModel viewModel = this.viewModel;
        VaccinationCategory linkType = this.linkType;
        String url = this.url;
        String title = this.title;
        kotlin.Pair result = (kotlin.Pair) obj;
        // A null view model throws a NullPointerException here instead of failing later in the
        // branches.
        Objects.requireNonNull(viewModel);
        if (((Boolean) result.getFirst()).booleanValue()) {
            if (linkType == VaccinationCategory.CORONA) {
                // This only checks that navigationFactory is non-null; its value is not used.
                Objects.requireNonNull(viewModel.navigationFactory);
                // Rebuilds the query so that MedicalTest is always present with a fixed value
                Uri original = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(original, "parse(url)");
                Set queryParams = original.getQueryParameterNames();
                // The query is cleared and rebuilt from the original. For example,
                // "p?a=1&MedicalTest=5" becomes "p?a=1&MedicalTest=" followed by the fixed value,
                // and "p?a=1" gets MedicalTest added last.
                Uri.Builder newBuilder = original.buildUpon().clearQuery();
                ArrayList tempList = new ArrayList(queryParams);
                String medicalTestParam = "MedicalTest";
                if (! tempList.contains(medicalTestParam) ) {
                    tempList.add(medicalTestParam);
                }
                Iterator it = tempList.iterator();
                while (it.hasNext()) {
                    String paramName = (String) it.next();
                    if (paramName.equals(medicalTestParam)) {
                        newBuilder.appendQueryParameter(paramName, "907490037");
                    } else {
                        // getQueryParameter returns only the first value, so a repeated key such
                        // as a=1&a=2 comes out as a single a=1.
                        String param = original.getQueryParameter(paramName);
                        newBuilder.appendQueryParameter(paramName, param);
                    }
                }

                viewModel.postResult(newBuilder.build().toString(), title);
            } else {
                // Other categories post the URL unchanged.
                viewModel.postResult(url, title);
            }
        } else {
            // The second element is cast to CoronaEligibilityReason, so any other type throws a
            // ClassCastException here.
            Pair errorPair = new Pair(linkType, (CoronaEligibilityReason) result.getSecond());

            viewModel.errorEvent.setValue(errorPair);
        }
    }

    public NavigationResultHandler(PelriTixViewModel viewModel,VaccinationCategory vaccinationCategory,String str,String str2){
        this.viewModel = viewModel;
        linkType = vaccinationCategory;
        url = str;
        title = str2;
    }
}
