package auth.otp;

import bj0.h0_2;

import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import com.renletix.obnetec.api.model.otp.OtpServiceRaw;

public final class ServiceResponseMapper implements ye0.h_2 {
    @Override
    public final Object apply(Object o) throws Exception {
        OtpBaseServiceResponse otpBaseServiceResponse;
        pj0.a0_2 resultPair = (pj0.a0_2) o;
        h0_2 httpResponse = resultPair.a;
        int i = httpResponse.z;
        String str = httpResponse.A;
        Object body = resultPair.b;
        if (body != null) {
            otpBaseServiceResponse = new OtpBaseServiceResponse(i, str, ((OtpServiceRaw) body).jwt);
        } else {
            otpBaseServiceResponse = new OtpBaseServiceResponse(i, str);
        }
        return otpBaseServiceResponse;
    }
}
