package com.obnetec.labssdk.data.repository;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;

import java.util.List;

import qj0.d_2;

import app.rx2.q_2;

/**
 * Data access contract for the lab screens. Each method returns a q_2 typed by its payload.
 */
public interface LabsSdkRepository {
    q_2<LabsSdkFileResponse> getDecodedFile(String str);

    q_2<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2);

    q_2<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool);

    q_2<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String str, String str2, String str3);

    /**
     * Yields LabsSdkTrackedTest items, whose test ids LabsSdkTrackedTestUIMapper compares against
     * result items.
     */
    q_2<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str);

    q_2<List<LabsSdkLabResult>> getTrackedTests(int i, String str);

    q_2<List<LabsSdkLabResult>> loadLabIrregularityResults(LabsSdkRequestData labsSdkRequestData);

    q_2<List<LabsSdkLabResult>> loadLabResults(LabsSdkRequestData labsSdkRequestData);

    q_2<List<LabsSdkLabResult>> loadLastTestComparisonByRequest(int i, String str, String str2);

    /**
     * The payload type is Void, so a toggle returns no data.
     */
    q_2<d_2<Void>> toggleTestTrackingState(int i, String str, String str2);
}
