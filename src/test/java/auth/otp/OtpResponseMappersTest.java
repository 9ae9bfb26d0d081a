/*
 * Checks that each sign-in and OTP mapper turns a Retrofit Response into the flow's response type.
 * The responses are built locally, each either a success with a Gson-read body or an error. The
 * mappers' apply results are cast to the expected types before their fields are checked.
 */
package auth.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renletix.obnetec.api.model.otp.DetailsRaw;
import com.renletix.obnetec.api.model.otp.InfosecServiceRaw;
import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import com.renletix.obnetec.api.model.otp.OtpInfosecResponse;
import com.renletix.obnetec.api.model.otp.OtpLoginServiceRaw;
import com.renletix.obnetec.api.model.otp.OtpLoginServiceResponse;
import com.renletix.obnetec.api.model.otp.OtpUserDetailsResponse;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;

/** Sign-in and OTP: server replies, as Gson reads them, become the flow's responses. */
public class OtpResponseMappersTest {

    private static final Gson GSON = new Gson();

    /**
     * okhttp's Response.Builder throws on build without a request, protocol and message, so all
     * three are set here even though no call is made.
     */
    private static okhttp3.Response raw(int code, String message, String jwtHeader) {
        okhttp3.Response.Builder b = new okhttp3.Response.Builder().code(code).message(message)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/infosec/otp").build());
        // The jwt header is added only when given; only the header-token test passes one.
        if (jwtHeader != null) {
            b.header("jwt", jwtHeader);
        }
        return b.build();
    }

    /**
     * Wraps a Gson-parsed body in a successful 200 "OK" reply.
     */
    private static <T> Response<T> ok(String json, Class<T> type) {
        return Response.success(GSON.fromJson(json, type), raw(200, "OK", null));
    }

    @Test
    public void loginReplyGivesTheSessionGatewayFields() throws Exception {
        // The capitalised JSON keys are read into OtpLoginServiceRaw, and the mapper copies them
        // along with the status code.
        Object mapped = new LoginResponseMapper().apply(ok(
                "{\"DanaInfo\":\"d1\",\"Port\":8443,\"SSL\":true,\"SSO\":\"s1\"}", OtpLoginServiceRaw.class));

        OtpLoginServiceResponse r = (OtpLoginServiceResponse) mapped;
        assertEquals(200, r.responseCode);
        assertEquals("d1", r.getDanaInfo());
        assertEquals(Integer.valueOf(8443), r.getPort());
        assertEquals(Boolean.TRUE, r.getsSSL());
        assertEquals("s1", r.getSSO());
    }

    @Test
    public void refusedLoginKeepsTheHttpStatusAndNoSession() throws Exception {
        // Retrofit's Response.error accepts only a raw response that is not successful, hence the
        // 401.
        Response<OtpLoginServiceRaw> refused = Response.error(
                ResponseBody.create("{}", MediaType.get("application/json")), raw(401, "Unauthorized", null));

        OtpLoginServiceResponse r = (OtpLoginServiceResponse) new LoginResponseMapper().apply(refused);

        assertEquals(401, r.responseCode);
        assertEquals("Unauthorized", r.message);
        // With an error reply there is no body to map, so the session fields stay null while the
        // code and message come from the raw response.
        assertNull(r.getDanaInfo());
        assertNull(r.getsSSL());
    }

    @Test
    public void detailsReplyReadsTheNestedContactDetails() throws Exception {
        // The contact fields are nested under "details", while jwt sits at the top level of the
        // reply.
        Object mapped = new UserDetailsResponseMapper().apply(ok("{\"jwt\":\"t1\",\"details\":{\"phone\":\"0501234567\","
                + "\"email\":\"a@b.c\",\"isKosherPhone\":true,\"digitalUser\":true}}", DetailsRaw.class));

        OtpUserDetailsResponse r = (OtpUserDetailsResponse) mapped;
        assertEquals("t1", r.jwt);
        assertEquals("0501234567", r.phone);
        assertEquals("a@b.c", r.email);
        assertTrue(r.isKosherPhone);
        // allowedAge is absent from the JSON, so it reads as false.
        assertFalse(r.allowedAge);
        assertTrue(r.digitalUser);
    }

    @Test
    public void samlReplyReadsDestinationAndPayload() throws Exception {
        Object mapped = new InfosecResponseMapper().apply(ok("{\"destination\":\"https://sso/x\","
                + "\"payload\":{\"RelayState\":\"rs\",\"SAMLResponse\":\"saml\"}}", InfosecServiceRaw.class));

        OtpInfosecResponse r = (OtpInfosecResponse) mapped;
        assertEquals("https://sso/x", r.destination);
        assertEquals("rs", r.relayState);
        assertEquals("saml", r.samlResponse);
    }

    @Test
    public void validatedOtpTokenComesFromTheJwtHeader() throws Exception {
        // The body is null; the token travels only in the "jwt" header.
        Response<Void> reply = Response.success(null, raw(200, "OK", "header-token"));

        OtpBaseServiceResponse r = (OtpBaseServiceResponse) new JwtResponseMapper().apply(reply);

        assertEquals(200, r.responseCode);
        // The jwt comes from the header value, not from a body.
        assertEquals("header-token", r.jwt);
    }
}
