/*
 * Fetches fonts through FontsContractCompat and builds a Typeface, caching successes by family
 * name in a 16-entry LRU cache. Results come back as a FontLoadResult: status 0 with a typeface,
 * or a nonzero code with none. A background executor with at most one thread, built from
 * PriorityThreadFactory, is available for running the loads.
 */
package font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontProvider {
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    public static final ThreadPoolExecutor executor;

    static {
        ThreadFactory threadFactory = new PriorityThreadFactory();
        // Core size 0 and maximum 1 with an unbounded queue means tasks run one at a time on at
        // most one thread, which ends after 10 seconds idle.
        executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
    }

    public static final Object lock = new Object();
    public final static SimpleArrayMap<String, ArrayList<Consumer<FontLoadResult>>> pendingRequests = new SimpleArrayMap<>();

    public static String createCacheKey(FontRequest request, int style) {
        // Joins identifier and style with a dash: identifier "abc" and style 2 give "abc-2".
        return request.getIdentifier() + "-" + style;
    }

    /**
     * Loads the typeface for the request, returning the cached one when present.
     */
    public static FontLoadResult loadFont(String familyName, Context context, FontRequest request, int style) {

        // The cache key is the family name alone, so a cached entry is returned for any style or
        // request under that name.
        Typeface cachedTypeface = typefaceCache.get(familyName);
        if (cachedTypeface != null) {
            return new FontLoadResult(cachedTypeface);
        }

        FontsContractCompat.FontFamilyResult familyResult;
        try {
            // A failed package lookup maps to status -1.
            familyResult = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontLoadResult(-1);
        }

        // 0 means every font file loaded; otherwise the first failing code
        int resultCode;
        switch (familyResult.getStatusCode()) {
            case 0:
                resultCode = 1;
                // Status 0 with no font files still fails, with code 1.
                if (familyResult.getFonts() == null || familyResult.getFonts().length == 0) break;
                resultCode = 0;
                for (int i = 0, length = familyResult.getFonts().length; i < length; ++i) {
                    int fileResultCode = familyResult.getFonts()[i].getResultCode();
                    if (fileResultCode != 0) {
                        // Negative per-file codes collapse to -3 and positive ones are returned
                        // unchanged; a first failing file with code 2 yields 2.
                        if (fileResultCode < 0) {
                            resultCode = -3;

                        } else {
                            resultCode = fileResultCode;
                        }
                        break;
                    }
                }
                break;

            case 1:
                // Provider status 1 maps to -2; any other status maps to -3.
                resultCode = -2;
                break;

            default:
                resultCode = -3;
        }

        if (resultCode != 0) {
            return new FontLoadResult(resultCode);
        }


        // Reached only when every file reported 0. A null typeface is then reported as -3 and
        // nothing is cached.
        final Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, familyResult.getFonts(), style);
        if (typeface != null) {
            typefaceCache.put(familyName, typeface);
            return new FontLoadResult(typeface);
        }

        return new FontLoadResult(-3);
    }

    public static final class FontLoadResult {

        /**
         * 0 on success; on failure -1, -2, -3 or a positive per-file code.
         */
        public final int statusCode;

        public final Typeface typeface;

        /**
         * Failure results always carry a null typeface.
         */
        public FontLoadResult(int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }

        @SuppressLint("WrongConstant")
        public FontLoadResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }
    }

}
