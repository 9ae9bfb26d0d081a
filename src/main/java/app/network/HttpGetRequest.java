/*
 * Performs one HTTPS GET and returns its status code and UTF-8 decoded body as an HttpResponse.
 * Callers give a base URL and query map, may add headers with addHeader, then call execute.
 * execute builds the URL with buildUrl, logs it, opens and instruments the connection, copies the
 * headers, reads the full body, and closes the stream and disconnects in finally. Headers must be
 * added before execute, since they are read only while the connection is set up.
 */
package app.network;

import app.crashlytics.CrashLogger;

import kotlin.text.StringsKt;

import okhttp.tracing.ClickTrace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    /**
     * Raw map filled by addHeader; execute reads its entries as String pairs when copying them
     * onto the connection.
     */
    public final HashMap headers;

    public final Map<String, String> queryParams;

    public final String baseUrl;

    public HttpGetRequest(String baseUrl, Map<String, String> queryParams) {
        this.baseUrl = baseUrl;
        this.queryParams = queryParams;
        this.headers = new HashMap();
    }

    public final String buildUrl(String url, Map<String, String> query) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = query.entrySet().iterator();
        if (!iterator.hasNext()) {
            return url;
        }
        Map.Entry<String, String> first = iterator.next();
        builder.append(first.getKey())
                .append("=")
                .append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            builder.append("&")
                    .append(next.getKey())
                    .append("=")
                    .append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }

        String query_p = builder.toString();
        if (query_p.isEmpty()) {
            query_p = url;
        } else {
            String separator = "&";
            if (url.contains("?")) {
                query_p = kotlin.jvm.internal.Intrinsics.stringPlus(url, !url.endsWith(separator) ? kotlin.jvm.internal.Intrinsics.stringPlus(separator, query_p) : query_p);
            } else {
                query_p = url + "?" + query_p;
            }
        }

        return query_p;
    }

    public final HttpResponse execute()
            throws IOException {

        int resCode;
        HttpsURLConnection urlConnection = null;
        String body = null;
        InputStream inputStream = null;
        try {
            String url = buildUrl(baseUrl, queryParams);
            CrashLogger.DEFAULT.verbose("GET Request URL: " + url);
            URLConnection connection = new URL(url).openConnection();
            ClickTrace.instrument(connection);
            // Only https URLs work: for a plain http URL openConnection returns a non-HTTPS
            // connection and this cast throws ClassCastException.
            urlConnection = (HttpsURLConnection) connection;
            // Both timeouts are 10,000 ms, so a stalled connect or read throws after ten seconds
            // instead of blocking.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }
            urlConnection.connect();
            resCode = ClickTrace.getResponseCode(urlConnection);
            inputStream = ClickTrace.getResponseStream(urlConnection);
            // With no stream, body stays null and the response carries only the status code.
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream,
                        "UTF-8"));
                // Chunks of up to 8192 chars are appended until read returns -1, so the whole body
                // is held in memory as one String.
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return new HttpResponse(resCode, body);
    }

    public final HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }
}
