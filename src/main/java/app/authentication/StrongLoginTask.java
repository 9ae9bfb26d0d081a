/*
 * Performs a strong login as a chain of blocking HTTP calls and turns the outcome into an active,
 * strong JuniperSession. call first creates a fresh component and stores its API service and
 * cookie interceptor on the shared StrongAuthComponent. It then fetches an initial jwt,
 * authenticates with it, exchanges the returned jwt for a SAML response, and posts that SAML
 * response to its destination. The session is built from four cookies held by the interceptor and
 * from routing fields of the final response. Each step needs the previous step's result, and an
 * IOException from any call propagates out of call.
 */
package app.authentication;

import com.renletix.obnetec.api.authentication.strong.model.AuthBody;
import com.renletix.obnetec.api.authentication.strong.model.AuthRaw;
import com.renletix.obnetec.api.authentication.strong.model.AuthResponseRaw;
import com.renletix.obnetec.api.authentication.strong.model.FollowUpRaw;

import app.juniper.AuthErrorCode;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperCookies;
import app.juniper.JuniperSession;

import kotlin.text.StringsKt;

import auth.StrongAuthApi;

import cookies.CookieInterceptor;

import di.injection.AppComponent;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class StrongLoginTask implements Callable<JuniperSession> {

    public final StrongAuthComponent strongAuthComponent;
    /**
     * Joined with idNumber as "idCode-idNumber" to form the user name sent for authentication.
     */
    public final int idCode;
    public final String idNumber;
    public final String password;

    public StrongLoginTask(StrongAuthComponent strongAuthComponent, int idCode, String idNumber, String password) {
        this.strongAuthComponent = strongAuthComponent;
        this.idCode = idCode;
        this.idNumber = idNumber;
        this.password = password;
    }

    @Override
    public JuniperSession call() throws IOException {
        // A new component is created on every call, so each login overwrites the service and
        // interceptor stored by an earlier call on the same StrongAuthComponent.
        AppComponent.AuthenticationComponentImpl component =
                (AppComponent.AuthenticationComponentImpl) strongAuthComponent.componentFactory.create();
        strongAuthComponent.service = component.authApi();

        strongAuthComponent.cookiesInterceptor = component.cookieInterceptorProvider.get();

        // The first request is made only for its jwt response header. If the header is missing,
        // the non-null check below throws.
        String token = strongAuthComponent.service.fetchLogin().execute().raw().headers().get("jwt");
        Intrinsics.checkNotNull(token);
        // Example: idCode 1 and idNumber "2345" give the user name "1-2345".
        String username = String.format(new Locale("iw"), "%s-%s", Arrays.copyOf(new Object[]{Integer.valueOf(idCode), idNumber}, 2));
        Intrinsics.checkNotNullExpressionValue(username, "format(locale, format, *args)");
        String bearerToken = String.format("Bearer %s", Arrays.copyOf(new Object[]{token}, 1));
        Intrinsics.checkNotNullExpressionValue(bearerToken, "format(format, *args)");

        AuthBody authBody = new AuthBody(username, password, "password");
        StrongAuthApi authApi = strongAuthComponent.service;
        // The service field was set at the start of call. The throwing branches at the end of the
        // method are reached only if it is null here or at the later checks.
        if (authApi != null) {
            Response<AuthRaw> authResponse = authApi.authenticate("https://portal.example/infosec/auth", bearerToken, authBody).execute();
            Object[] bearerArgs = new Object[1];
            AuthRaw authRaw = authResponse.body();
            Intrinsics.checkNotNull(authRaw);
            // The jwt returned by authentication replaces the initial token as the bearer for the
            // next request.
            bearerArgs[0] = authRaw.getJwt();
            String authBearer = String.format("Bearer %s", Arrays.copyOf(bearerArgs, 1));
            Intrinsics.checkNotNullExpressionValue(authBearer, "format(format, *args)");
            StrongAuthApi responseApi = strongAuthComponent.service;
            if (responseApi != null) {
                Response<AuthResponseRaw> responseResult = responseApi.fetchAuthResponse("https://portal.example/infosec/response", authBearer).execute();
                StrongAuthApi samlApi = strongAuthComponent.service;
                if (samlApi != null) {
                    AuthResponseRaw destinationRaw = responseResult.body();
                    Intrinsics.checkNotNull(destinationRaw);
                    String destination = destinationRaw.getDestination();
                    AuthResponseRaw samlRaw = responseResult.body();
                    Intrinsics.checkNotNull(samlRaw);
                    String samlResponse = samlRaw.getPayload().getSamlResponse();
                    AuthResponseRaw relayStateRaw = responseResult.body();
                    Intrinsics.checkNotNull(relayStateRaw);
                    // Destination, SAML response and relay state all come from the same response
                    // body. The final response supplies the DanaInfo, port and SSO values used
                    // further down.
                    Response<FollowUpRaw> finalResponse = samlApi.sendSamlResponse(destination, samlResponse, relayStateRaw.getPayload().getRelayState()).execute();
                    CookieInterceptor dsidInterceptor = strongAuthComponent.cookiesInterceptor;
                    if (dsidInterceptor != null) {
                        // Each cookie is read from the interceptor only after all requests have
                        // run, and each must exist or the non-null check throws. Everything from
                        // the first ';' onward is dropped, and a value with no ';' is kept whole.
                        Object dsidCookie = dsidInterceptor.cookies.get("DSID");
                        Intrinsics.checkNotNull(dsidCookie);
                        String dsid = StringsKt.substringBefore((String) dsidCookie, ";", (String) dsidCookie);
                        CookieInterceptor assertRefInterceptor = strongAuthComponent.cookiesInterceptor;
                        if (assertRefInterceptor != null) {
                            Object assertRefCookie = assertRefInterceptor.cookies.get("DSASSERTREF");
                            Intrinsics.checkNotNull(assertRefCookie);
                            String dsassertref = StringsKt.substringBefore((String) assertRefCookie, ";", (String) assertRefCookie);
                            CookieInterceptor firstAccessInterceptor = strongAuthComponent.cookiesInterceptor;
                            if (firstAccessInterceptor != null) {
                                Object firstAccessCookie = firstAccessInterceptor.cookies.get("DSFirstAccess");
                                Intrinsics.checkNotNull(firstAccessCookie);
                                String firstAccess = StringsKt.substringBefore((String) firstAccessCookie, ";", (String) firstAccessCookie);
                                CookieInterceptor signInInterceptor = strongAuthComponent.cookiesInterceptor;
                                if (signInInterceptor != null) {
                                    Object signInCookie = signInInterceptor.cookies.get("DSSIGNIN");
                                    Intrinsics.checkNotNull(signInCookie);
                                    // Arguments are passed in the order DSID, DSFirstAccess,
                                    // DSASSERTREF, DSSIGNIN, which differs from the order the
                                    // cookies are read above.
                                    JuniperCookies juniperCookies = new JuniperCookies(dsid, firstAccess, dsassertref, StringsKt.substringBefore((String) signInCookie, ";", (String) signInCookie));
                                    String danaInfo = finalResponse.body().getDanaInfo();
                                    int port = finalResponse.body().getPort();
                                    String sso = finalResponse.body().getSso();
                                    // Example: danaInfo "abc", port 443 and sso "x" give
                                    // ",DanaInfo=abc,Port=443,SSL,SSO=x+".
                                    String danaInfoSuffix = String.format(new Locale("iw"), ",DanaInfo=%s,Port=%d,SSL,SSO=%s+", Arrays.copyOf(new Object[]{danaInfo, Integer.valueOf(port), sso}, 3));
                                    Intrinsics.checkNotNullExpressionValue(danaInfoSuffix, "format(locale, format, *args)");
                                    // This is the only return. The session is always active, with
                                    // no error code and strong connection strength.
                                    return new JuniperSession(JuniperSession.SessionState.ACTIVE, AuthErrorCode.NONE, juniperCookies, ConnectionStrength.STRONG, idCode, idNumber, danaInfoSuffix, false);
                                }
                                // Each of these throws is reached only when the field named in it
                                // is null at that point.
                                Intrinsics.throwUninitializedPropertyAccessException("cookiesInterceptor");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("cookiesInterceptor");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("cookiesInterceptor");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cookiesInterceptor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("service");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("service");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("service");
        throw null;
    }
}
