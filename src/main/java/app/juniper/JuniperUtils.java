/*
 * Maps a URL's p query parameter to an AuthErrorCode.
 */
package app.juniper;

import android.net.Uri;
import android.util.Log;
import timber.log.Timber;

public final class JuniperUtils {
    public static AuthErrorCode parseReason(String url) throws NullPointerException {
        AuthErrorCode code = AuthErrorCode.NONE;
        // Uri.parse throws NullPointerException on null outside the try, so that case reaches the
        // caller.
        Uri weblogoutUri = Uri.parse(url);

        try {
            // No p gives NONE; p=forced-off gives FORCED_OFF; unknown text gives UNKNOWN; an
            // opaque URI throws UnsupportedOperationException, which is logged, leaving NONE.
            String loginError = weblogoutUri.getQueryParameter("p");

            if (loginError != null) {
                try {
                    code = AuthErrorCode.fromText(loginError);
                } catch (IllegalArgumentException e) {
                    code = AuthErrorCode.UNKNOWN;
                }
            }
        } catch (UnsupportedOperationException|NullPointerException e) {
            Timber.tag("JuniperUtils").log(Log.ERROR, e);
        }

        return code;
    }
}
