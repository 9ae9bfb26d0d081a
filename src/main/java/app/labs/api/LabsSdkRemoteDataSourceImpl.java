package app.labs.api;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkRequestBody;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;

import java.util.List;

/**
 * Calls LabsResultsApi. Result lists go through LabsSdkResultsMapper, while file and tracking
 * responses are returned as the API gives them.
 */
public final class LabsSdkRemoteDataSourceImpl implements LabsSdkRemoteDataSource {
    public final LabsResultsApi labsSdkService;
    public final LabsSdkResultsMapper labsSdkResultsMapper;

    public LabsSdkRemoteDataSourceImpl(LabsResultsApi labsResultsApi, LabsSdkResultsMapper labsSdkResultsMapper) {
        this.labsSdkService = labsResultsApi;
        this.labsSdkResultsMapper = labsSdkResultsMapper;
    }

    @Override
    public ue0.q_2<LabsSdkFileResponse> decodeFile(LabsSdkRequestBody labsSdkRequestBody) {
        // Decoding is done by the API's storeReportPath call with the same request body.
        return this.labsSdkService.storeReportPath(labsSdkRequestBody);
    }

    @Override
    public ue0.q_2<List<LabsSdkLabResult>> getLabResults(int i, String str, String str2) {
        ue0.q_2 p5 = this.labsSdkService.getLabResults(i, str, str2).p(this.labsSdkResultsMapper);
        return p5;
    }

    @Override
    public ue0.q_2<List<LabsSdkLabResult>> getLastTestComparison(int i, String str, String str2) {
        // The last comparison uses the by-test endpoint, with the same mapping as the other result
        // lists.
        ue0.q_2 p5 = this.labsSdkService.getLabResultsByTest(i, str, str2).p(this.labsSdkResultsMapper);
        return p5;
    }

    @Override
    public ue0.q_2<List<LabsSdkLabResult>> getLabIrregularityResults(int i, String str, String str2, String str3) {
        ue0.q_2 p5 = this.labsSdkService.getIrregularLabResults(i, str, str2, str3).p(this.labsSdkResultsMapper);
        return p5;
    }

    @Override
    public ue0.q_2<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2) {
        return this.labsSdkService.getEnglishReport(i, str, str2);
    }

    @Override
    public ue0.q_2<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool) {
        return this.labsSdkService.getLabResultsPdf(i, str, str2, str3, z, bool);
    }

    @Override
    public ue0.q_2<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str) {
        return this.labsSdkService.getTrackedTestIds(i, str);
    }

    @Override
    public ue0.q_2<List<LabsSdkLabResult>> getTrackedTests(int i, String str) {
        ue0.q_2 p5 = this.labsSdkService.getTrackedTests(i, str).p(this.labsSdkResultsMapper);
        return p5;
    }

    @Override
    public ue0.q_2<qj0.d_2<Void>> toggleTestTrackingState(int i, String str, String str2) {
        return this.labsSdkService.toggleTestTrackingState(i, str, str2);
    }

    @Override
    public ue0.q_2<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String idNumber, String testId, String labDate) {
        // The comparison report is always requested with true as its last argument.
        return this.labsSdkService.getLabComparisonReport(i, idNumber, testId, labDate, true);
    }
}
