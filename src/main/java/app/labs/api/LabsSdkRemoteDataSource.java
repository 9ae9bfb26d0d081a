package app.labs.api;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkRequestBody;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;

import java.util.List;

/**
 * Remote calls behind LabsSdkRepositoryImpl. As loadLabResults passes them, the int is the member
 * id code and the first string is the member id number.
 */
public interface LabsSdkRemoteDataSource {
    ue0.q_2<LabsSdkFileResponse> decodeFile(LabsSdkRequestBody labsSdkRequestBody);

    ue0.q_2<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2);

    ue0.q_2<List<LabsSdkLabResult>> getLabIrregularityResults(int i, String str, String str2, String str3);

    ue0.q_2<List<LabsSdkLabResult>> getLabResults(int i, String str, String str2);

    ue0.q_2<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool);

    ue0.q_2<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String str, String str2, String str3);

    ue0.q_2<List<LabsSdkLabResult>> getLastTestComparison(int i, String str, String str2);

    ue0.q_2<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str);

    ue0.q_2<List<LabsSdkLabResult>> getTrackedTests(int i, String str);

    ue0.q_2<qj0.d_2<Void>> toggleTestTrackingState(int i, String str, String str2);
}
