package mapper;

import com.renletix.obnetec.api.insurance.model.InsurancePdfRaw;

import io.reactivex.functions.Function;

/**
 * The certificate answer to its Base64 document; an answer without one fails the request.
 */
public final class SeniorityResponseMapper implements Function<InsurancePdfRaw, String> {
    public static final SeniorityResponseMapper INSTANCE = new SeniorityResponseMapper();

    @Override
    public String apply(InsurancePdfRaw raw) {
        String base64 = raw.getBase64Data();
        if (base64 == null || base64.isEmpty()) {
            throw new IllegalStateException("seniority certificate has no document");
        }
        return base64;
    }
}
