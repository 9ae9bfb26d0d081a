/*
 * Edits URL strings: it adds or replaces query parameters, appends path segments, and reads query
 * pairs, path segments and fragments back out. Query edits follow one route. getUrlQueryList
 * splits and decodes the raw query into pairs, the caller changes that list, and createParamUri
 * encodes it as UTF-8. The URI is then rebuilt from the original scheme, host, port, path and
 * fragment. Parse failures are caught and become null, an empty list or an empty string rather
 * than exceptions.
 */
package com.vc.utils.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.log.TextDumpHelper;
import com.vc.videochat.R;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class UrlBuilder
{
    private final static String TAG = UrlBuilder.class.getSimpleName();
    private static final String LANG_TAG = "lang";
    private static final String VERSION_TAG = "version";
    private static final String EMPTY_STRING = "";
    private static final String URL_TAG = "url";

    public static String makeNotNull(String url)
    {
        if (url == null)
        {
            return EMPTY_STRING;
        }
        else
        {
            return url;
        }
    }

    /**
     * The value is the default locale's language code, for example "en", and it replaces any lang
     * already present.
     */
    public static String addLangParameter(String url)
    {
        return addParameter(url, LANG_TAG, Locale.getDefault().getLanguage());
    }

    /**
     * Reads version_name from the app resources. When it is empty, the url comes back unchanged
     * rather than getting an empty version parameter.
     */
    public static String addVersionParameter(String url)
    {

        String versionName = App.getAppContext().getString(R.string.version_name);
        if (versionName != null && versionName.equals(EMPTY_STRING) == false)
        {
            return addParameter(url, VERSION_TAG, versionName);
        }

        return url;
    }

    public static String addParameter(String url, String name, String value)
    {
        if (url != null && url.length() > 0)
        {

            List<NameValuePair> par = getUrlQueryList(url);
            // Each removeParameter call deletes one match, so the loop clears duplicates such as
            // lang=de&lang=fr.
            while (removeParameter(name, par))
            {
            }

            par.add(new UrlNameValuePair(name, value));

            url = UrlBuilder.getParametrizedUrl(url, par, false);
        }

        return url;
    }

    /**
     * A string that cannot be parsed reaches TextDumpHelper.dump as null.
     */
    public static String dump(String strURI)
    {
        URI uri = null;
        try
        {
            uri = new URI(strURI);
        }
        catch (URISyntaxException ignore)
        {
        }
        return TextDumpHelper.dump(uri);
    }

    /**
     * appendPath percent-encodes the segment, so "a b" becomes "a%20b". A null or empty url is
     * returned unchanged.
     */
    public static String addPathSegment(String url, String segment)
    {
        if (!TextUtils.isEmpty(url))
        {
            Uri uri = Uri.parse(url);
            Uri appended = uri.buildUpon().appendPath(segment).build();
            url = appended.toString();
        }
        return url;
    }

    /**
     * Stops right after the first removal, because continuing the for-each over the list it just
     * changed could throw ConcurrentModificationException. Returns whether anything was removed.
     */
    private static boolean removeParameter(String name, List<NameValuePair> par)
    {
        for (NameValuePair curPar : par)
        {
            if (curPar.getName().equals(name))
            {
                par.remove(curPar);
                return true;
            }
        }

        return false;
    }

    public static class UrlNameValuePair implements NameValuePair
    {
        private String name;

        private String value;

        public UrlNameValuePair(String name, String value)
        {
            this.name = name;
            this.value = value;
        }

        /**
         * Splits one raw "name=value" piece: "a=1" gives a and 1. For "a=", String.split drops the
         * trailing empty string and leaves only "a", and the trailing '=' check then gives a with
         * an empty value. A bare "a" or "a=b=c" leaves name null, and "=1" gives an empty name;
         * isValid rejects all three.
         */
        public UrlNameValuePair(String par)
        {

            if (par != null)
            {

                String[] splitPars = par.split("=");
                if (splitPars.length == 2)
                {
                    name = splitPars[0];
                    value = splitPars[1];
                }
                else if (splitPars.length == 1 && par.indexOf('=') == par.length() - 1)
                {
                    name = splitPars[0];
                    value = EMPTY_STRING;
                }
            }

        }

        public boolean isValid()
        {
            return name != null && name.length() > 0;
        }

        public String getName()
        {
            return name;
        }

        public String getValue()
        {
            return value;
        }
    }

    /**
     * Returns null for a null map. Pair order follows the map's iteration order, which a HashMap
     * does not fix.
     */
    public static String getParametrizedUrl(String url, Map<String, String> params, boolean extendCurrent)
    {
        if (params == null)
        {
            return null;
        }

        List<NameValuePair> par = hashMapToHttpParams(params);

        return getParametrizedUrl(url, par, extendCurrent);
    }

    public static URI getParametrizedUri(String url, Map<String, String> params, boolean extendCurrent)
    {
        if (params == null)
        {
            return null;
        }

        List<NameValuePair> par = hashMapToHttpParams(params);

        return getParametrizedUri(url, par, extendCurrent);
    }

    public static URI getParametrizedUri(String url, List<NameValuePair> params, boolean extendCurrent)
    {
        URI reqUri = createParamUri(url, params, extendCurrent);

        if (reqUri == null)
        {
            return null;
        }

        return reqUri;
    }

    public static String getParametrizedUrl(String url, List<NameValuePair> params, boolean extendCurrent)
    {
        URI reqUri = createParamUri(url, params, extendCurrent);

        return reqUri == null ? null : reqUri.toString();
    }

    /**
     * Takes the target from the "url" key and removes that key from the caller's map, so it is not
     * also sent as a parameter.
     */
    public static String getParametrizedUrl(Map<String, String> hashMap, boolean extendCurrent)
    {
        String url = hashMap.get(URL_TAG);
        hashMap.remove(URL_TAG);

        return getParametrizedUrl(url, hashMap, extendCurrent);
    }

    private static List<NameValuePair> hashMapToHttpParams(Map<String, String> params)
    {
        List<NameValuePair> par = new ArrayList<NameValuePair>(params.size());

        Iterator<Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, String> pairs = (Map.Entry<String, String>) it.next();

            par.add(new BasicNameValuePair(pairs.getKey(), pairs.getValue()));
        }
        return par;
    }

    private static URI createParamUri(String url, List<? extends NameValuePair> par, boolean extendCurrent)
    {
        URI reqUri = null;

        try
        {
            java.net.URI currentUri = new URI(url);

            String currentQuery = currentUri.getRawQuery();
            // format percent-encodes names and values and writes spaces as '+'.
            String newQuery = URLEncodedUtils.format(par, HTTP.UTF_8);

            if (extendCurrent == true && currentQuery != null && currentQuery.length() != 0)
            {
                newQuery = currentQuery + "&" + newQuery;
            }

            reqUri = URIUtils.createURI(currentUri.getScheme(), currentUri.getHost(), currentUri.getPort(), currentUri.getPath(), newQuery, currentUri.getFragment());

            if (App.getConfig().isDebug)
            {
                Log.i(TAG, "Creation Uri: " + reqUri.toString());
            }
        }
        catch (URISyntaxException e)
        {
            Log.i(TAG, "Creation Uri: Bad Uri");
        }

        return reqUri;
    }

    /**
     * Unlike getQueryList, this keeps values percent-encoded and drops anything after a second
     * '=', so "a=b=c" maps a to b. A later duplicate overwrites an earlier one, so "a=1&a=2" maps
     * a to 2. An empty query yields one entry from an empty name to an empty value.
     */
    public static Map<String, String> getQueryMap(String query)
    {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params)
        {
            String[] parts = param.split("=");
            String name = parts[0];
            // A parameter without a value ("name=" or "name") maps to an empty string
            String value = parts.length > 1 ? parts[1] : EMPTY_STRING;
            map.put(name, value);
        }
        return map;
    }

    /**
     * Returns a new, modifiable list of decoded path segments, which is empty when the url has no
     * path.
     */
    public static List<String> getUrlPathSegmentList(String url)
    {
        List<String> list = new ArrayList<String>();

        Uri uri = Uri.parse(url);
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null)
        {
            list.addAll(pathSegments);
        }
        return list;
    }

    /**
     * Never returns null. An invalid URI, or a missing or empty query, gives an empty modifiable
     * list that addParameter can append to.
     */
    public static List<NameValuePair> getUrlQueryList(String url)
    {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        try
        {
            URI uri = new URI(url);
            // The raw query is split on '&' and '=' before decoding, so an encoded "%26" or "%3D"
            // inside a value does not create extra pairs.
            String query = uri.getRawQuery();
            List<NameValuePair> listCanBeNull = getQueryList(query);
            if (listCanBeNull != null)
            {
                list = listCanBeNull;
            }
        }
        catch (URISyntaxException e)
        {
            // do nothing
        }
        return list;
    }

    private static List<NameValuePair> getQueryList(String query)
    {
        List<NameValuePair> par = null;

        if (query != null && query.length() != 0)
        {

            String[] queryPars = query.split("&");
            par = new ArrayList<NameValuePair>();

            for (String parString : queryPars)
            {
                UrlNameValuePair p = new UrlNameValuePair(parString);
                if (p.isValid())
                {
                    par.add(new UrlNameValuePair(decodeQueryPart(p.getName()), decodeQueryPart(p.getValue())));
                }
            }
        }

        return par;
    }

    /**
     * URLDecoder also turns '+' into a space. UTF-8 is a standard charset, so the fallback that
     * returns the undecoded text is not expected to run.
     */
    private static String decodeQueryPart(String s)
    {
        try
        {
            return URLDecoder.decode(s, HTTP.UTF_8);
        }
        catch (UnsupportedEncodingException e)
        {
            return s;
        }
    }

    /**
     * Returns everything after the first '#', still encoded: "p#a#b" gives "a#b". A url with no
     * '#', or a null url, gives an empty string.
     */
    public static String getAnchor(String url)
    {
        if (url != null)
        {
            int anchorSignIndex = url.indexOf('#');
            if (anchorSignIndex != -1)
            {
                return url.substring(anchorSignIndex + 1, url.length());

            }
        }
        return EMPTY_STRING;
    }
}
