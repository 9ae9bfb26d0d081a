package app.updatedetails;

import android.util.Log;

import app.rx2.ApiSingle;
import com.renletix.obnetec.api.model.user.PatientInfoBO;
import com.renletix.obnetec.api.model.user.PatientInfoBody;
import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public final class UpdateDetailsRemoteDataSource {

    public final UpdateDetailsDataSources dataSources;

    public UpdateDetailsRemoteDataSource(UpdateDetailsDataSources dataSources) {
        this.dataSources = dataSources;
    }

    /**
     * Builds the request_form header as JSON with the URL-encoded form value and an empty
     * requesting_user. UTF-8 is required on every Java platform, so requestForm stays null only if
     * encoding somehow fails. Results are delivered on dataSources.scheduler.
     */
    public final ApiSingle<PatientInfoBO> showDetails(int memberIdCode, String memberId, PatientInfoBody body) {
        UpdateDetailsDataSources dataSources = this.dataSources;
        String requestForm = null;
        String requestingUser = "";
        try {
            String encoded = URLEncoder.encode("ג", "UTF-8");

            requestForm = String.format(Locale.getDefault(),
                    "{\"request_form\":\"%s\",\"requesting_user\":\"%s\"}",
                    encoded, requestingUser);
        } catch (UnsupportedEncodingException e) {
            Logger b = Logger.tag("UpdateDetailsRemoteDataSource");
            b.logException(Log.ERROR, e);
        }
        return dataSources.apiService.updatePatientInfo(body, memberIdCode, memberId, requestForm, 6)
                .runOn(of0.a_2.c)
                .unsubscribeOn(of0.a_2.b)
                .observeOn(dataSources.scheduler)
                .toApiSingle();
    }
}
