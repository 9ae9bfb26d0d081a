/*
 * Turns a genetics response into an ordered list of result links. It makes two passes over the
 * test results: the first keeps only the first result whose letter code is 1, and the second
 * collects the links of results with any other non-null letter code. The first link is placed
 * ahead of the rest.
 */
package genetics;

import com.renletix.obnetec.api.testresults.model.GeneticsResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeneticsLinksMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        GeneticsResponse response = (GeneticsResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        List<String> linksList = new ArrayList<>();
        // No test results gives an empty list, not null.
        if (response.getTestsResults() != null) {
            Iterable testsResults = response.getTestsResults();
            Intrinsics.checkNotNullExpressionValue(testsResults, "response.testsResults");
            Collection matchingResults = new ArrayList();
            for (Object element : testsResults) {
                GeneticsResponse.GeneticsTestResultsResponse it = (GeneticsResponse.GeneticsTestResultsResponse) element;
                if (it.getLetterCode() != null) {
                    Integer letterCode = it.getLetterCode();
                    if ((letterCode == null || letterCode.intValue() != 1 ? 0 : 1) != 0) {
                        matchingResults.add(element);
                    }
                }
            }
            List filteredList = (ArrayList) matchingResults;
            ArrayList firstLinks = new ArrayList();
            // Only the first code-1 result contributes, even when several match; a null link on it
            // makes the following check throw.
            if (!filteredList.isEmpty()) {
                String link = ((GeneticsResponse.GeneticsTestResultsResponse) filteredList.get(0)).getLink();
                Intrinsics.checkNotNullExpressionValue(link, "filteredList[0].link");
                firstLinks.add(link);
            }
            Iterable otherTestsResults = response.getTestsResults();
            Intrinsics.checkNotNullExpressionValue(otherTestsResults, "response.testsResults");
            Collection otherResults = new ArrayList();
            for (Object element : otherTestsResults) {
                GeneticsResponse.GeneticsTestResultsResponse result = (GeneticsResponse.GeneticsTestResultsResponse) element;
                boolean include = true;
                // Results with a null letter code fail this test and are left out of both passes.
                if (result.getLetterCode() != null) {
                    Integer otherLetterCode = result.getLetterCode();
                    if (otherLetterCode != null && otherLetterCode.intValue() == 1) {
                        include = false;
                    }
                    if (include) {
                        otherResults.add(element);
                    }
                }
            }
            ArrayList notList = (ArrayList) otherResults;
            ArrayList otherLinks = new ArrayList();
            Iterator iterator = notList.iterator();
            while (iterator.hasNext()) {
                GeneticsResponse.GeneticsTestResultsResponse genericsResult = (GeneticsResponse.GeneticsTestResultsResponse) iterator.next();
                // Null links are skipped here, unlike in the first pass.
                if (genericsResult.getLink() != null) {
                    String otherLink = genericsResult.getLink();
                    Intrinsics.checkNotNullExpressionValue(otherLink, "it.link");
                    otherLinks.add(otherLink);
                }
            }
            // Example: results A(code 2, link a), B(code 1, link b), C(no code), D(code 1, link d)
            // give [b, a]. D is dropped as a second code-1 result, and C is dropped for its
            // missing code.
            linksList.addAll(firstLinks);
            linksList.addAll(otherLinks);
        }
        return linksList;
    }
}
