package app.auth2;

import bj0.h0_2;
import bj0.x_2;

import com.renletix.obnetec.network.AuthTokenException;
import com.renletix.obnetec.network.JuniperException;

import fj0.f_2;

import app.juniper.AuthErrorCode;
import app.juniper.JuniperUtils;

import java.io.IOException;

public final class ItemProviderThree implements x_2 {

    @Override
    public final h0_2 a(x_2.a_2 chain) throws IOException {
        // Sends the request on first; the checks below only look at the response that came back.
        h0_2 response = ((f_2) chain).a(((f_2) chain).e);

        // A redirect whose location maps to a code other than NONE throws JuniperException; a
        // missing or empty location falls through.
        if (response.z == 302) {
            String reason = response.b("location");
            if (reason != null && !reason.isEmpty()) {
                AuthErrorCode authErrorCode = JuniperUtils.parseReason(reason);
                if (authErrorCode != AuthErrorCode.NONE) {
                    throw new JuniperException(authErrorCode);
                }
            }
        }

        // Only a numeric reason of 40 throws; any other or non-numeric reason returns the 400
        // response unchanged.
        if (response.z == 400) {
            String reason = response.b("reason");
            if (reason != null) {
                try {
                    int reasonInt = Integer.parseInt(reason);
                    if (reasonInt == 40) {
                        throw new AuthTokenException("Expired token");
                    }
                } catch (NumberFormatException exception) {
                    uj0.a_2.b("JuniperErrorInterceptor").d(6, "Failed to parse the reason from the header");
                }
            }
        }

        return response;
    }
}
