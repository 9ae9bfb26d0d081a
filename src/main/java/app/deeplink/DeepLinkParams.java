/*
 * Reads a deep link's query string into a key-to-value map and renames some keys for certain link
 * targets. parseQuery does the raw split, and parseQueryParams calls it with the first pair
 * dropped. paramsFor picks a rule by the target's enum ordinal, so it depends on the constant
 * order in DeepLinkTarget. Every returned map is a LinkedHashMap, which keeps the order in which
 * keys were first put.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class DeepLinkParams {
    private static final String FIELD_KEY = "field";
    private static final String MEDICAL_TEST_KEY = "MedicalTest";
    private static final String PUB_TYPE_KEY = "PubType";
    private static final String TEST_KEY = "test";
    private static final String TEST_PUB_KEY = "pubtest";
    private static final String TEST_PUB_LIST_KEY = "TreatPubTypeList";
    private static final String TEST_TYPE_KEY = "TreatType";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Values are taken as they appear in the query, with no percent-decoding. A repeated key keeps
     * its last value. A pair split on equals keeps only the text up to the second equals, so a=b=c
     * maps a to b.
     */
    public final Map<String, String> parseQuery(Uri uri, boolean useAllPairs) {
        URL url;
        try {
            url = new URL(uri.toString());
        } catch (Exception e) {
            // A string that java.net.URL rejects leaves url null, which yields an empty map
            // instead of an exception.
            url = null;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (url != null) {
            // getQuery is null for a URL without a query. Such a URL gives an empty map.
            String query = url.getQuery();
            if (query == null) {
                return linkedHashMap;
            }
            Intrinsics.checkNotNullExpressionValue(query, "query");
            List<String> pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
            // With useAllPairs false, the first occurrence of the first pair is removed, so
            // x=1&field=9 yields only field=9.
            List<String> list = useAllPairs ? pairs : CollectionsKt.minus(pairs, CollectionsKt.first(pairs));
            for (String pair : list) {
                List<String> keyValue = StringsKt.split(pair, new String[]{"="}, false, 0);
                linkedHashMap.put(keyValue.get(0), keyValue.size() > 1 ? keyValue.get(1) : "");
            }
        }
        return linkedHashMap;
    }

    public final Map<String, String> parseQueryParams(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return parseQuery(uri, false);
    }

    public final Map<String, String> paramsFor(DeepLinkTarget deepLinkTarget, Uri uri) {
        LinkedHashMap linkedHashMap;
        int ordinal = deepLinkTarget.ordinal();
        // 21: GUIDE_THERAPIST, 22: GUIDE_DOCTORS, 26/27: CORONA_VACCINE(_KIDS), 33: OFFICE_SERVICE
        if (ordinal == 22) {
            Map<String, String> parseQueryParams = parseQueryParams(uri);
            linkedHashMap = new LinkedHashMap();
            if (!parseQueryParams.isEmpty()) {
                // TextUtils.isEmpty treats a missing key and an empty value alike, so field= is
                // not renamed and is copied unchanged by putAll below.
                if (!TextUtils.isEmpty(parseQueryParams.get(FIELD_KEY))) {
                    String field = parseQueryParams.get(FIELD_KEY);
                    Intrinsics.checkNotNull(field);
                    linkedHashMap.put("Field", field);
                    parseQueryParams.remove(FIELD_KEY);
                }
                if (!TextUtils.isEmpty(parseQueryParams.get(TEST_KEY))) {
                    String test = parseQueryParams.get(TEST_KEY);
                    Intrinsics.checkNotNull(test);
                    linkedHashMap.put(TEST_PUB_LIST_KEY, test);
                    String testType = parseQueryParams.get(TEST_KEY);
                    Intrinsics.checkNotNull(testType);
                    linkedHashMap.put(TEST_TYPE_KEY, testType);
                    parseQueryParams.remove(TEST_KEY);
                }
                if (!TextUtils.isEmpty(parseQueryParams.get(TEST_PUB_KEY))) {
                    String pubTest = parseQueryParams.get(TEST_PUB_KEY);
                    Intrinsics.checkNotNull(pubTest);
                    linkedHashMap.put(TEST_PUB_LIST_KEY, pubTest);
                    String pubType = parseQueryParams.get(TEST_PUB_KEY);
                    Intrinsics.checkNotNull(pubType);
                    linkedHashMap.put(PUB_TYPE_KEY, pubType);
                    parseQueryParams.remove(TEST_PUB_KEY);
                }
                // Handled keys were removed above, so this copies only the untouched pairs,
                // placing them after the renamed ones.
                linkedHashMap.putAll(parseQueryParams);
            }
        } else if (ordinal == 21 || ordinal == 26 || ordinal == 27) {
            Map<String, String> parseQueryParams = parseQueryParams(uri);
            linkedHashMap = new LinkedHashMap();
            if (!parseQueryParams.isEmpty()) {
                if (!TextUtils.isEmpty(parseQueryParams.get(FIELD_KEY))) {
                    String field = parseQueryParams.get(FIELD_KEY);
                    Intrinsics.checkNotNull(field);
                    linkedHashMap.put("Field", field);
                    parseQueryParams.remove(FIELD_KEY);
                }
                if (!TextUtils.isEmpty(parseQueryParams.get(TEST_KEY))) {
                    String test = parseQueryParams.get(TEST_KEY);
                    Intrinsics.checkNotNull(test);
                    linkedHashMap.put(MEDICAL_TEST_KEY, test);
                    parseQueryParams.remove(TEST_KEY);
                }
                linkedHashMap.putAll(parseQueryParams);
            }
        } else if (ordinal != 33) {
            // Targets other than the five listed get an empty map, even when the link has a query.
            return new LinkedHashMap();
        } else {
            // This target keeps every pair, including the first, with no renaming.
            return parseQuery(uri, true);
        }
        return linkedHashMap;
    }
}
