/*
 * Adapts the lab SDK repository interface to the remote data source. Calls that take a request
 * data object unpack it into the member id code, the member id number, and either a request id or
 * a date range. Every other call forwards its arguments as given. The repository keeps no cache or
 * state beyond the data source, so each call returns whatever Single the data source builds.
 */
package app.labs.api;

import com.obnetec.labssdk.data.repository.LabsSdkRepository;
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;
import com.obnetec.labssdk.sdk.common.LabsSdkRequestBody;
import com.obnetec.labssdk.sdk.model.LabsSdkLabResult;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;

import java.util.List;
import io.reactivex.Single;

public final class LabsSdkRepositoryImpl implements LabsSdkRepository {
    public final LabsSdkRemoteDataSource labsSdkRemoteDataSource;

    public LabsSdkRepositoryImpl(LabsSdkRemoteDataSource labsSdkRemoteDataSource) {
        this.labsSdkRemoteDataSource = labsSdkRemoteDataSource;
    }

    @Override
    public Single<LabsSdkFileResponse> getDecodedFile(String str) {
        // Wraps the path string in a request body, which the data source sends to the API's
        // store-report-path call.
        return this.labsSdkRemoteDataSource.decodeFile(new LabsSdkRequestBody(str));
    }

    @Override
    public Single<List<LabsSdkLabResult>> loadLabResults(LabsSdkRequestData labsSdkRequestData) {
        // Only the member id code, member id number and request id are read from the request data
        // for this call.
        return this.labsSdkRemoteDataSource.getLabResults(labsSdkRequestData.getMemberIdCode(), labsSdkRequestData.getMemberIdNumber(), labsSdkRequestData.getRequestId());
    }

    @Override
    public Single<List<LabsSdkLabResult>> loadLastTestComparisonByRequest(int i, String str, String str2) {
        // Unlike the request-data methods, the comparison lookup takes its id code and strings
        // directly and passes them on in the same order.
        return this.labsSdkRemoteDataSource.getLastTestComparison(i, str, str2);
    }

    @Override
    public Single<List<LabsSdkLabResult>> loadLabIrregularityResults(LabsSdkRequestData labsSdkRequestData) {
        // Irregularity results are selected by a from date and a to date instead of a request id.
        return this.labsSdkRemoteDataSource.getLabIrregularityResults(labsSdkRequestData.getMemberIdCode(), labsSdkRequestData.getMemberIdNumber(), labsSdkRequestData.getFromDate(), labsSdkRequestData.getToDate());
    }

    @Override
    public Single<LabsSdkEnglishReportFileResponse> getEnglishReport(int i, String str, String str2) {
        return this.labsSdkRemoteDataSource.getEnglishReport(i, str, str2);
    }

    @Override
    public Single<LabsSdkFileResponse> getLabResultsPdf(int i, String str, String str2, String str3, boolean z, Boolean bool) {
        return this.labsSdkRemoteDataSource.getLabResultsPdf(i, str, str2, str3, z, bool);
    }

    @Override
    public Single<List<LabsSdkTrackedTest>> getTrackedTestIds(int i, String str) {
        return this.labsSdkRemoteDataSource.getTrackedTestIds(i, str);
    }

    @Override
    public Single<List<LabsSdkLabResult>> getTrackedTests(int i, String str) {
        return this.labsSdkRemoteDataSource.getTrackedTests(i, str);
    }

    @Override
    public Single<retrofit2.adapter.rxjava2.Result<Void>> toggleTestTrackingState(int i, String str, String str2) {
        return this.labsSdkRemoteDataSource.toggleTestTrackingState(i, str, str2);
    }

    @Override
    public Single<LabsSdkFileResponse> getLabTestResultsComparisonDocument(int i, String str, String str2, String str3) {
        return this.labsSdkRemoteDataSource.getLabTestResultsComparisonDocument(i, str, str2, str3);
    }
}
