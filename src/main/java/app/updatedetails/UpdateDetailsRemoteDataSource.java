/*
 * Sends the patient info update through the member API and maps the reply to a PatientInfoBO. The
 * request carries a small JSON string built from a URL-encoded fixed value and an empty requesting
 * user. Results are delivered on the scheduler held by the injected data sources.
 */
package app.updatedetails;

import android.util.Log;

import io.reactivex.Single;
import com.renletix.obnetec.api.model.user.PatientInfoBO;
import com.renletix.obnetec.api.model.user.PatientInfoRaw;
import com.renletix.obnetec.api.model.user.PatientInfoBody;
import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import io.reactivex.schedulers.Schedulers;

public final class UpdateDetailsRemoteDataSource {

    public final UpdateDetailsDataSources dataSources;

    public UpdateDetailsRemoteDataSource(UpdateDetailsDataSources dataSources) {
        this.dataSources = dataSources;
    }

    public final Single<PatientInfoBO> updatePatientInfo(int memberIdCode, String memberId, PatientInfoBody body) {
        UpdateDetailsDataSources dataSources = this.dataSources;
        String requestForm = null;
        String requestingUser = "";
        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run. If it
            // did, requestForm would stay null and be sent as null.
            String encoded = URLEncoder.encode("ג", "UTF-8");

            requestForm = String.format(Locale.getDefault(),
                    "{\"request_form\":\"%s\",\"requesting_user\":\"%s\"}",
                    encoded, requestingUser);
        } catch (UnsupportedEncodingException e) {
            Timber.tag("UpdateDetailsRemoteDataSource").log(Log.ERROR, e);
        }
        // The request subscribes on io and disposal runs on computation. Mapping and delivery
        // happen on the data sources' scheduler.
        return dataSources.apiService.updatePatientInfo(body, memberIdCode, memberId, requestForm, 6)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.computation())
                .observeOn(dataSources.scheduler)
                .map(UpdateDetailsRemoteDataSource::toPatientInfo);
    }

    /** Copies the server's answer into the business object the callers read. */
    static PatientInfoBO toPatientInfo(PatientInfoRaw raw) {
        // Only the errors, member id, member id code and return code are carried over.
        PatientInfoBO patientInfo = new PatientInfoBO();
        patientInfo.setErrors(raw.getErrors());
        patientInfo.setMemberId(raw.getMemberId());
        patientInfo.setMemberIdCode(raw.getMemberIdCode());
        patientInfo.setReturnCode(raw.getReturnCode());
        return patientInfo;
    }
}
