package auth.otp;

import bj0.h0_2;

import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;

public final class JwtResponseMapper implements ye0.h_2 {
    @Override
    public final Object apply(Object o) throws Exception {
        h0_2 httpResponse = ((pj0.a0_2) o).a;
        return new OtpBaseServiceResponse(httpResponse.z, httpResponse.A, httpResponse.b("jwt"));
    }
}
