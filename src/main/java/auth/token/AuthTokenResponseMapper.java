package auth.token;

import android.util.Log;
import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.authtoken.AuthTokenResponse;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import timber.log.Timber;
import retrofit2.Response;

import io.reactivex.functions.Function;

/**
 * Maps a Response to an AuthTokenResponse. The body becomes the token, and the
 * DSLastAccess cookie becomes the server time.
 */
public final class AuthTokenResponseMapper implements Function {

    /**
     * Takes an {@link Response} and maps it to an {@link AuthTokenResponse}.
     */
    public AuthTokenResponseMapper() {
    }

    @Override
    public final Object apply(Object res) throws Exception {
        Response response = (Response) res;

        // Collect the missing parts into the error message.
        String empties = "";
        if (!response.isSuccessful()) empties = "Unsuccessful response, ";
        if (response.body() == null || ((String) response.body()).isEmpty()) {
            empties = ViewUtils.concat(empties, "Response body");
        }
        // Throw any ensuing errors.
        if (!empties.isEmpty()) {
            // A failed response throws even if it has a body, and the message names each missing
            // part found above.
            throw new EssentialParamMissingException(empties, response);
        }

        // Extract the token.
        String token = (String) response.body();
        // Pull out the cookies.
        List<String> cookies = (List<String>) ((TreeMap) response.raw().headers().toMultimap()).get("Set-Cookie");
        if (cookies == null) cookies = Collections.emptyList();

        // Truncate the cookies at the first ';'.
        for (int idx = 0; idx < cookies.size(); idx++) {
            // A Set-Cookie value without ';' is kept whole.
            // For example, "a=1; Path=/" becomes "a=1".
            int keep = cookies.get(idx).indexOf(";");
            if (keep >= 0) cookies.set(idx, cookies.get(idx).substring(0, keep));
        }

        // Find the DSLastAccess cookie.
        String timeCookie = null;
        // If more than one cookie contains DSLastAccess, the last one wins.
        for (String line : cookies) {
            if (line.contains("DSLastAccess")) timeCookie = line;
        }

        // Try to turn the cookie into a timestamp.
        Date time = null;
        // A missing cookie does not fail the mapping; the response just carries a null time.
        if (timeCookie == null || timeCookie.isEmpty()) {
            Timber.tag("AuthTokenRawToAuthTokenResponseMapper")
                    .log(Log.WARN, "DSLastAccess header is null or blank. Cannot parse server time!");
        } else {
            // Keeps the text after the first '='. A value that is not numeric makes parseLong
            // throw out of apply. For example, "42" gives 42000 ms after the epoch.
            timeCookie = timeCookie.substring(timeCookie.indexOf("=") + 1);
            // The cookie holds seconds.
            time = new Date(Long.parseLong(timeCookie) * 1000L);
        }

        return new AuthTokenResponse(token, time);
    }
}
