package registrationremote;

import java.util.ArrayList;
import java.util.List;

import app.registration2.StatusItem;
import app.registration2.ZenteRia;
import app.registration2.ZenteRiaEligibility;
import auth.AuthTokenManager;
import com.renletix.obnetec.api.model.zenteria.ZenteRiaEligibilityRaw;
import com.renletix.obnetec.api.model.zenteria.ZenteRiaRaw;
import com.renletix.obnetec.api.model.zenteria.ZenteRiaRequestBody;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import telvaren.ZenteRiaApi;

/**
 * The infant registration endpoints. The MAC-Input header carries the current auth token, and
 * errorHandler turns the server's answer into the registration result the screens read.
 */
public final class ZenteRiaRemoteDataSource {
    public final ZenteRiaApi api;
    public final AuthTokenManager authTokenManager;

    /** Maps the raw answer; a failed request passes its error on unchanged. */
    public final SingleTransformer<ZenteRiaRaw, ZenteRia> errorHandler = new SingleTransformer<ZenteRiaRaw, ZenteRia>() {
        @Override
        public SingleSource<ZenteRia> apply(Single<ZenteRiaRaw> upstream) {
            return upstream.map(ZenteRiaRemoteDataSource::toZenteRia);
        }
    };

    public ZenteRiaRemoteDataSource(ZenteRiaApi api, AuthTokenManager authTokenManager) {
        this.api = api;
        this.authTokenManager = authTokenManager;
    }

    public final String getAuthToken() {
        return authTokenManager.token;
    }

    /** The member's eligibility to register the infant with the given id. */
    public final Single<ZenteRiaEligibility> checkEligibility(int memberIdCode, String memberId, String infantIdCode, String infantId) {
        return api.checkEligibility(String.valueOf(memberIdCode), memberId, infantIdCode, infantId, getAuthToken())
                .map(ZenteRiaRemoteDataSource::toEligibility);
    }

    /** Sends the registration of the infant described in the body. */
    public final Single<ZenteRia> registerInfant(int memberIdCode, String memberId, ZenteRiaRequestBody body) {
        return api.registerInfant(String.valueOf(memberIdCode), memberId, body, getAuthToken()).compose(errorHandler);
    }

    /** Keeps each field's name and value, in the server's order. */
    static ZenteRiaEligibility toEligibility(ZenteRiaEligibilityRaw raw) {
        List<ZenteRiaEligibility.ValueItem> values = new ArrayList<>();
        if (raw.getValuesRaw() != null && raw.getValuesRaw().getValuesListRaw() != null) {
            for (ZenteRiaEligibilityRaw.ValueItemRaw item : raw.getValuesRaw().getValuesListRaw()) {
                values.add(new ZenteRiaEligibility.ValueItem(item.getFieldName(), item.getFieldValue()));
            }
        }
        return new ZenteRiaEligibility(values);
    }

    /** Keeps the infant's ids and each status's name and value, in the server's order. */
    static ZenteRia toZenteRia(ZenteRiaRaw raw) {
        List<StatusItem> statuses = new ArrayList<>();
        if (raw.getStatusesRaw() != null && raw.getStatusesRaw().getStatusesListRaw() != null) {
            for (ZenteRiaRaw.StatusItemRaw item : raw.getStatusesRaw().getStatusesListRaw()) {
                statuses.add(new StatusItem(item.getName(), item.getValue()));
            }
        }
        return new ZenteRia(raw.getInfantIdCode(), raw.getInfantId(), statuses);
    }
}
