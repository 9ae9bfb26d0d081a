package remote;

import com.renletix.obnetec.api.model.datos.DatosEligibilityMessagesRaw;
import com.renletix.obnetec.api.model.datos.DatosEligibilityResponseRaw;
import com.renletix.obnetec.api.model.datos.DatosTokenResponseRaw;

import auth.TokenResponse;
import datosmodel.DatosStatus;
import io.reactivex.Single;

/**
 * Reads the Datos eligibility and tokens from DatosApi. The token request itself is made by
 * DatosResponseConsumer, which maps its answer through rawMapper.
 */
public final class DatosRemoteDataSource {
    public final DatosApi api;
    public final TokenMapper rawMapper;

    public DatosRemoteDataSource(DatosApi api) {
        this.api = api;
        this.rawMapper = new TokenMapper();
    }

    /**
     * An answer without messages is eligible ("S"); otherwise the message type is the status and
     * its text is what the screen shows.
     */
    public final Single<DatosStatus> fetchStatus(int idCode, String idNumber) {
        return api.getEligibility(idCode, idNumber).map(DatosRemoteDataSource::toStatus);
    }

    static DatosStatus toStatus(DatosEligibilityResponseRaw raw) {
        DatosEligibilityMessagesRaw messages = raw.getMessages();
        if (messages == null) {
            return new DatosStatus("S", null);
        }
        return new DatosStatus(messages.getType(), messages.getMessage());
    }

    /** Copies the partner app's tokens out of the raw answer. */
    public static final class TokenMapper {
        public final TokenResponse apply(DatosTokenResponseRaw raw) {
            return new TokenResponse(raw.getAccess_token(), raw.getExpires_in(), raw.getRefresh_token());
        }
    }
}
