/*
 * Declares the lab results network operations as RxJava Singles: lists of lab results, tracked
 * tests, report and PDF files, and a tracking toggle. Each call emits one value or one error, and
 * the caller decides when to subscribe and on which thread.
 */
package app.labs.api;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkRequestBody;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;

import java.util.List;
import io.reactivex.Single;

public interface LabsSdkRemoteDataSource {
    Single<LabsSdkFileResponse> decodeFile(LabsSdkRequestBody labsSdkRequestBody);

    Single<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2);

    Single<List<LabsSdkLabResult>> getLabIrregularityResults(int i, String str, String str2, String str3);

    Single<List<LabsSdkLabResult>> getLabResults(int i, String str, String str2);

    Single<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool);

    Single<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String str, String str2, String str3);

    Single<List<LabsSdkLabResult>> getLastTestComparison(int i, String str, String str2);

    Single<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str);

    Single<List<LabsSdkLabResult>> getTrackedTests(int i, String str);

    /**
     * The Retrofit adapter Result wraps both the response and any failure, so the caller checks
     * the outcome instead of receiving an error signal.
     */
    Single<retrofit2.adapter.rxjava2.Result<Void>> toggleTestTrackingState(int i, String str, String str2);
}
