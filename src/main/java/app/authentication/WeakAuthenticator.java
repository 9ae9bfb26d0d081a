/*
 * Carries out the weak-login protocol over WeakAuthApi using blocking calls. fetchWelcomeUrl reads
 * the redirect location of the welcome request. weakLogin posts the credentials to the login path
 * and maps an error location to an AuthErrorCode. On success it collects the session cookies with
 * parseCookies and follows the redirect with extractDanaInfo to get the DanaInfo suffix. Network
 * failures are logged and turned into inactive or partial sessions instead of being thrown.
 */
package app.authentication;

import android.util.Log;
import app.juniper.AuthErrorCode;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperCookies;
import app.juniper.JuniperSession;
import app.juniper.JuniperUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

import weakauth.WeakAuthApi;

public final class WeakAuthenticator {

    public final WeakAuthApi api;

    public WeakAuthenticator(WeakAuthApi api) {
        this.api = api;
    }

    /**
     * Returns the welcome response's location header, or null when there is none or the request
     * fails. An IOException is logged, not rethrown.
     */
    public static String fetchWelcomeUrl(WeakAuthenticator authenticator) {
        Call<Void> welcomeCall = authenticator.api.welcome();
        String welcomeUrlPart = null;
        try {
            Response<Void> welcomeResponse = welcomeCall.execute();
            if (welcomeResponse != null) {
                welcomeUrlPart = welcomeResponse.raw().headers().get("location");
            }
        } catch (IOException error) {
            Timber.tag("WeakAuthenticator").log(Log.ERROR, error);
        }

        Timber.tag("WeakAuthenticator").log(Log.DEBUG, "Welcome URL path = %s", welcomeUrlPart);
        return welcomeUrlPart;
    }

    public static JuniperSession weakLogin(WeakAuthenticator authenticator, int idCode, String idNumber, String date, String loginUrlPart) {
        // These defaults describe a failed weak login: inactive, no error code, empty cookies and
        // an empty reason. They are returned unchanged when the request fails before anything
        // updates them.
        JuniperSession.SessionState state = JuniperSession.SessionState.INACTIVE;
        String reason = "";
        ConnectionStrength strength = ConnectionStrength.WEAK;
        AuthErrorCode errorCode = AuthErrorCode.NONE;
        JuniperCookies cookies = new JuniperCookies();

        String username = idCode + "-" + idNumber;
        Call<Void> loginCall = authenticator.api.weakLogin(loginUrlPart, username, date, "mobile-vis");
        try {
            Response<Void> loginResponse = loginCall.execute();
            if (loginResponse != null) {
                String location = loginResponse.raw().headers().get("location");
                if (location != null && !location.isEmpty()) {
                    // Any location header is first passed to parseReason, and cookies are
                    // collected only when it yields NONE.
                    errorCode = JuniperUtils.parseReason(location);
                }

                if (errorCode == AuthErrorCode.NONE && loginResponse.raw().headers() != null) {
                    List<String> cookieLines = loginResponse.raw().headers().toMultimap().get("Set-Cookie");
                    if (cookieLines != null && !cookieLines.isEmpty()) {
                        cookies = authenticator.parseCookies(cookieLines);
                        // The session counts as active only if a DSID cookie line was found.
                        if (!cookies.dsid.isEmpty()) {
                            state = JuniperSession.SessionState.ACTIVE;
                        }
                        String redirect = loginResponse.raw().headers().get("location");
                        if (redirect != null) {
                            // The DanaInfo suffix extracted from the redirect becomes the
                            // session's reason string.
                            reason = authenticator.extractDanaInfo(redirect, cookies);
                        }
                    }
                }
            }
        } catch (IOException error) {
            // If extractDanaInfo fails after the cookies were parsed, state and cookies keep their
            // new values and only reason is reset to empty.
            Timber.tag("WeakAuthenticator").log(Log.ERROR, error);
            reason = "";
        }

        return new JuniperSession(
                state,
                errorCode,
                cookies,
                strength,
                idCode,
                idNumber,
                reason,
                false
        );
    }

    // Follows the redirect and cuts the DanaInfo part (from the first ',' through the '+') out of the new location
    public String extractDanaInfo(String redirect, JuniperCookies cookies) throws IOException {
        // Remains empty when there is no response, no location, or a location that cannot be cut.
        String danaInfo = "";
        Response<Void> redirectResponse = api.followRedirect(redirect, cookies.cookieHeader).execute();
        if (redirectResponse != null) {
            String location = redirectResponse.raw().headers().get("location");

            if (location != null) {
                // Example: location "/p,DanaInfo=h,SSL+x" puts the start at the ',' and the end
                // just past the '+', giving ",DanaInfo=h,SSL+". With no ',' the start is -1, so
                // substring throws and the exception is caught below. With no '+' the end is 0,
                // which also throws unless the ',' sits at index 0.
                int startDanaInfo = location.indexOf(",");
                int endDanaInfo = location.indexOf("+") + 1;

                try {
                    danaInfo = location.substring(startDanaInfo, endDanaInfo);
                    Timber.tag("WeakAuthenticator").log(Log.DEBUG, "DanaInfo = %s", danaInfo);
                } catch (IndexOutOfBoundsException error) {
                    Timber.tag("WeakAuthenticator").log(Log.ERROR, "Couldn't parse DanaInfo from: %s", location);
                }
            }
        }
        return danaInfo;
    }

    /**
     * WeakAuthTask calls onSuccess on its handler's thread and onError on the thread that ran the
     * login.
     */
    public interface Callback {
        void onSuccess(JuniperSession result);

        void onError(Throwable error);
    }

    public JuniperCookies parseCookies(List<String> cookieLines) {
        String dsassertref = "";
        String dsid = "";
        String dsfirstaccess = "";
        String dssignin = "";
        for (int i = 0; i < cookieLines.size(); ++i) {
            // Modifies the caller's list in place, cutting each line at its first ';' so only
            // name=value remains. For example, "DSID=abc; path=/" becomes "DSID=abc".
            int endOfCookieName = cookieLines.get(i).indexOf(";");
            if (endOfCookieName >= 0) {
                cookieLines.set(i, cookieLines.get(i).substring(0, endOfCookieName));
            }
        }

        // Matching uses contains on the whole name=value text, and a later line with the same name
        // replaces an earlier one. The stored strings keep the cookie name, for example
        // "DSID=abc".
        for (String cookie : cookieLines) {
            if (cookie.contains("DSASSERTREF")) {
                dsassertref = cookie;
            } else if (cookie.contains("DSID")) {
                dsid = cookie;
            } else if (cookie.contains("DSFirstAccess")) {
                dsfirstaccess = cookie;
            } else if (cookie.contains("DSSIGNIN")) {
                dssignin = cookie;
            }
        }

        Timber.tag("WeakAuthenticator").log(Log.DEBUG, "dsassertref=%s; dsid=%s; dsfirstaccess=%s; dssignin=%s", dsassertref, dsid, dsfirstaccess, dssignin);
        return new JuniperCookies(
                dsid,
                dsfirstaccess,
                dsassertref,
                dssignin
        );
    }
}
