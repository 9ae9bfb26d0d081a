/*
 * Decides whether an Android Uri is a deep link the app handles and turns it into the Uri to open.
 * resolve returns a Single. A short link on the links.example host is resolved through the
 * repository and mapped back to a Uri. A portal transfer link is passed through unchanged, and
 * anything else becomes an error Single. isSupported applies the same two tests without building a
 * Single, so the two must be changed together.
 */
package app.deeplink;

import android.net.Uri;

import doctors.ResultMapper;
import app.repository.DeepLinkRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import io.reactivex.Single;

import java.net.URL;
import java.security.InvalidParameterException;

public final class DeepLinkHandler {
    public static final int DEFAULT_FLAG;
    public final DeepLinkRepository deepLinkRepository;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        DEFAULT_FLAG = 0;
        new Companion(null);
    }

    public DeepLinkHandler(DeepLinkRepository deepLinkRepository) {
        Intrinsics.checkNotNullParameter(deepLinkRepository, "deepLinkRepository");
        this.deepLinkRepository = deepLinkRepository;
    }

    /**
     * Exceptions raised while the Single is being built are rethrown to the caller directly rather
     * than delivered as an error Single; examples are a null uri or a string that java.net.URL
     * rejects.
     */
    public final Single<Uri> resolve(Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(uri, "uri");
            String host = uri.getHost();
            // The host match ignores case, so LINKS.EXAMPLE counts; a Uri with no host is never a
            // short link.
            boolean isShortLink = host == null ? false : StringsKt.equals(host, "links.example", true);
            if (isShortLink) {
                URL url = new URL(uri.toString());
                return this.deepLinkRepository.resolveUrl(url).map(ResultMapper.UrlToUri);
            } else if (isTransferLink(uri)) {
                return Single.just(uri);
            } else {
                return Single.error(new InvalidParameterException("The given uri:" + uri + " is not a supported deep link"));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final boolean isTransferLink(Uri uri) {
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
        if (StringsKt.startsWith(uriString, "https://portal.example", false)) {
            if (uri.getPath() != null) {
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                if (!StringsKt.startsWith(path, "/transfer", false)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean isSupported(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String host = uri.getHost();
        boolean isShortLink = host == null ? false : StringsKt.equals(host, "links.example", true);
        if (!isShortLink) {
            if (!isTransferLink(uri)) {
                return false;
            }
            return true;
        }
        return true;
    }

    // Rethrows any throwable (e.g. a checked MalformedURLException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
