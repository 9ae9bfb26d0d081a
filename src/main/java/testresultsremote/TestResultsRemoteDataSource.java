package testresultsremote;

import com.renletix.obnetec.api.testresults.model.GetTestResultFileBody;
import com.renletix.obnetec.api.testresults.model.ResultFile;
import com.renletix.obnetec.api.testresults.model.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import testresults.TestResultsApi;

/**
 * Fetches a test result's file from the server; TestResultsRepository hands the answer to
 * TestResultTransformer for the preview.
 */
public final class TestResultsRemoteDataSource {
    public final TestResultsApi api;

    public TestResultsRemoteDataSource(TestResultsApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    /**
     * Each file link goes into the body as one result_file entry, in the given order.
     */
    public final Single<ResultResponse> fetchTestFiles(String memberId, int memberIdCode, int categoryId, String requestId, Integer dataTypeCode, List<String> fileLinks) {
        ArrayList<ResultFile> resultFiles = new ArrayList<>();
        if (fileLinks != null) {
            for (String link : fileLinks) {
                resultFiles.add(new ResultFile(link));
            }
        }
        return this.api.getTestResultFile(memberIdCode, memberId, categoryId, requestId, dataTypeCode, new GetTestResultFileBody(resultFiles));
    }
}
