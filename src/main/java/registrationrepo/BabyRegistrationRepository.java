package registrationrepo;

import javax.inject.Inject;

import app.registration2.ZenteRia;
import app.registration2.ZenteRiaEligibility;
import com.renletix.obnetec.api.model.zenteria.ZenteRiaRequestBody;
import io.reactivex.Single;
import registrationremote.ZenteRiaRemoteDataSource;

/**
 * The baby registration data: requests go to the remote data source.
 */
public final class BabyRegistrationRepository {
    public final ZenteRiaRemoteDataSource remoteDataSource;

    @Inject
    public BabyRegistrationRepository(ZenteRiaRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    /** Checks the member's eligibility for the infant with this id number (id type "0" is not sent). */
    public final Single<ZenteRiaEligibility> register(String memberId, int memberIdCode, String idNumber) {
        return remoteDataSource.checkEligibility(memberIdCode, memberId, null, idNumber);
    }

    /** Sends the filled registration form. */
    public final Single<ZenteRia> submit(int memberIdCode, String memberId, ZenteRiaRequestBody body) {
        return remoteDataSource.registerInfant(memberIdCode, memberId, body);
    }
}
