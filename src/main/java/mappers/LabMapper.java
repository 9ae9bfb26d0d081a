package mappers;

import com.renletix.obnetec.api.model.elmetix.ElmeTixRaw;
import app.insuranceaccess.InsuranceAccess;
import io.reactivex.functions.Function;

/**
 * Maps the token answer of the insurance server to an InsuranceAccess. A missing token becomes an
 * empty one and a missing worker type becomes 0, which the callers report as an error.
 */
public final class LabMapper implements Function<ElmeTixRaw, InsuranceAccess> {

    @Override
    public InsuranceAccess apply(ElmeTixRaw raw) {
        String token = raw.getMemberToken();
        Integer workerType = raw.isObnetecEmployee();
        return new InsuranceAccess(token == null ? "" : token, workerType == null ? 0 : workerType);
    }
}
