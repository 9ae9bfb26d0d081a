/*
 * Implements the remote data source on top of the lab results API client. Calls that return lab
 * result lists pass the raw response list through the shared results mapper, which builds lab
 * result models and fills in defaults for missing numbers and units. File, report, tracked-id and
 * toggle calls return the API's Single unchanged. Nothing is subscribed here, so callers choose
 * the threading and the subscription.
 */
package app.labs.api;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkRequestBody;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;

import java.util.List;
import io.reactivex.Single;

public final class LabsSdkRemoteDataSourceImpl implements LabsSdkRemoteDataSource {
    public final LabsResultsApi labsSdkService;
    public final LabsSdkResultsMapper labsSdkResultsMapper;

    public LabsSdkRemoteDataSourceImpl(LabsResultsApi labsResultsApi, LabsSdkResultsMapper labsSdkResultsMapper) {
        this.labsSdkService = labsResultsApi;
        this.labsSdkResultsMapper = labsSdkResultsMapper;
    }

    @Override
    public Single<LabsSdkFileResponse> decodeFile(LabsSdkRequestBody labsSdkRequestBody) {
        // Decoding is done by the API's store-report-path call, and the caller's request body is
        // forwarded unchanged.
        return this.labsSdkService.storeReportPath(labsSdkRequestBody);
    }

    @Override
    public Single<List<LabsSdkLabResult>> getLabResults(int i, String str, String str2) {
        // map runs the mapper on the emitted raw list; if the mapper throws, the Single ends with
        // that error.
        return this.labsSdkService.getLabResults(i, str, str2).map(this.labsSdkResultsMapper);
    }

    @Override
    public Single<List<LabsSdkLabResult>> getLastTestComparison(int i, String str, String str2) {
        return this.labsSdkService.getLabResultsByTest(i, str, str2).map(this.labsSdkResultsMapper);
    }

    @Override
    public Single<List<LabsSdkLabResult>> getLabIrregularityResults(int i, String str, String str2, String str3) {
        return this.labsSdkService.getIrregularLabResults(i, str, str2, str3).map(this.labsSdkResultsMapper);
    }

    @Override
    public Single<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2) {
        return this.labsSdkService.getEnglishReport(i, str, str2);
    }

    @Override
    public Single<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool) {
        return this.labsSdkService.getLabResultsPdf(i, str, str2, str3, z, bool);
    }

    @Override
    public Single<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str) {
        // The tracked test ids are returned as the API delivers them, without going through the
        // mapper, unlike getTrackedTests below.
        return this.labsSdkService.getTrackedTestIds(i, str);
    }

    @Override
    public Single<List<LabsSdkLabResult>> getTrackedTests(int i, String str) {
        return this.labsSdkService.getTrackedTests(i, str).map(this.labsSdkResultsMapper);
    }

    @Override
    public Single<retrofit2.adapter.rxjava2.Result<Void>> toggleTestTrackingState(int i, String str, String str2) {
        return this.labsSdkService.toggleTestTrackingState(i, str, str2);
    }

    @Override
    public Single<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String idNumber, String testId, String labDate) {
        // The caller's three strings are forwarded in order, and the API's last argument is always
        // true for comparison documents.
        return this.labsSdkService.getLabComparisonReport(i, idNumber, testId, labDate, true);
    }
}
