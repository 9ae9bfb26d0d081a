package app.deeplink2;

import android.net.Uri;

/**
 * Holds DeepLink URI definition
 */
public final class DeepLink {

    public Uri uri;

    public DeepLink(Uri uri) {
        this.uri = uri;
    }
}
