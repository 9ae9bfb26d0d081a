/*
 * Asynchronous data operations, each returning an RxJava Single that emits one value or an error.
 * They cover decoded files, English reports, result PDFs, comparison documents, tracked tests and
 * ids, lab and irregularity results, and toggling test tracking. The parameter names carry no
 * meaning, so callers must go by argument position and type.
 */
package com.obnetec.labssdk.data.repository;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Single;

public interface LabsSdkRepository {
    Single<LabsSdkFileResponse> getDecodedFile(String str);

    Single<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2);

    Single<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool);

    Single<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String str, String str2, String str3);

    Single<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str);

    Single<List<LabsSdkLabResult>> getTrackedTests(int i, String str);

    Single<List<LabsSdkLabResult>> loadLabIrregularityResults(LabsSdkRequestData labsSdkRequestData);

    Single<List<LabsSdkLabResult>> loadLabResults(LabsSdkRequestData labsSdkRequestData);

    Single<List<LabsSdkLabResult>> loadLastTestComparisonByRequest(int i, String str, String str2);

    /**
     * Wrapping the reply in Retrofit's Result lets the Single emit both HTTP failures and network
     * errors as values instead of erroring, so callers have to inspect the Result themselves.
     */
    Single<Result<Void>> toggleTestTrackingState(int i, String str, String str2);
}
