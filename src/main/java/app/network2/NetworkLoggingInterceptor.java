/*
 * Logs each request and its response as JSON-serialised NetworkLogItem records through Timber, and
 * returns the response as received. Before forwarding, it records the request's URL, query,
 * headers, method and body. Afterwards it classifies the response, records status, headers and a
 * size-limited body, and logs at priority 50 for failures and 51 otherwise. The Retrofit LogTag
 * value hides request bodies of listed services and is attached to the response record. Errors in
 * building a record are caught and reported at WARN, so the network call itself still goes
 * through.
 */
package app.network2;

import android.net.Uri;
import android.util.Log;

import app.log.NetworkLogItem;
import app.telemetry.LogTag;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import retrofit2.Invocation;

import timber.log.Timber;

public final class NetworkLoggingInterceptor implements Interceptor {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Empty by default, so nothing is masked until a new set is assigned. volatile makes that
     * replacement visible to requests running on other threads.
     */
    public volatile Set<String> redactedHeaders = Collections.emptySet();

    public Gson gson;

    public NetworkLoggingInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String noCorrelationId = "None";
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();
        // Requests to the log endpoint itself are not logged
        if (String.valueOf(request.url()).contains("nifi/api/mac_odh/1.0/input/log/mobile.logrecord")) {
            return interceptorChain.proceed(request);
        }
        String value = "Unknown_identifier_tag";
        try {
            // Reads the LogTag annotation on the Retrofit service method. A request without an
            // Invocation tag, or a method without the annotation, throws here, and the catch keeps
            // the Unknown_identifier_tag default.
            value = request.tag(Invocation.class).method().getAnnotation(LogTag.class).value();
        } catch (Exception unused) {
        }
        // Request bodies of these services are not written to the log
        boolean contains = CollectionsKt.listOf(new String[]{"51090", "51091", "51092", "51108", "51062"}).contains(value);
        // Starts at 51 for a normal record. The failure check below lowers it to 50, which also
        // selects the Failed wording and fills devDetails.
        int priority = 51;
        try {
            NetworkLogItem networkLogItem = new NetworkLogItem();
            Headers headers = request.headers();
            networkLogItem.macRequestUrl = String.valueOf(request.url());
            String query = request.url().query();
            networkLogItem.macRequestQuery = query == null ? "" : query;
            networkLogItem.macRequestHeaders = formatHeaders(headers);
            networkLogItem.macRequestMethod = request.method();
            networkLogItem.macRequestBody = contains ? "restricted" : describeRequestBody(request);
            networkLogItem.message = "Sending Network Request";
            // OkHttp header lookup ignores case, so this finds a MAC-CorrelationID header; a
            // missing header is logged as None.
            String correlationId = headers.get("mac-correlationid");
            networkLogItem.correlationId = correlationId == null ? "None" : correlationId;
            Timber.tag("LoggerNetworkInterceptor").log(51, this.gson.toJson(networkLogItem));
        } catch (Exception unused2) {
            Timber.tag("LoggerNetworkInterceptor").log(Log.WARN, "Got an exception while trying to parse and retrieve request for logger");
        }
        Response proceed = interceptorChain.proceed(request);
        int code = proceed.code();
        boolean failed;
        // Only responses outside 2xx can fail. Any status of 400 or above fails, and a 302 fails
        // only when its location carries a p query parameter; for example, a redirect to
        // /login?p=x fails while /home does not. Other statuses such as 304 count as success.
        if (!proceed.isSuccessful()) {
            if (code >= 400) {
                failed = true;
            } else if (code == 302) {
                String header = proceed.header("location");
                failed = header != null && !header.isEmpty() && Uri.parse(header).getQueryParameter("p") != null;
            } else {
                failed = false;
            }
        } else {
            failed = false;
        }
        if (failed) {
            priority = 50;
        }
        boolean isError = priority == 50;
        try {
            NetworkLogItem networkLogItem2 = new NetworkLogItem();
            Headers headers2 = proceed.headers();
            networkLogItem2.macResponseUrl = String.valueOf(proceed.request().url());
            networkLogItem2.macResponseHeaders = formatHeaders(headers2);
            String describeResponseBody = describeResponseBody(proceed, headers2);
            String correlationId = headers2.get("mac-correlationid");
            networkLogItem2.correlationId = correlationId != null ? correlationId : noCorrelationId;
            if (isError) {
                networkLogItem2.devDetails = formatErrorMessage(proceed, describeResponseBody, formatHeaders(headers2));
            }
            if (!value.equals("Unknown_identifier_tag")) {
                Timber.tag("LoggerNetworkInterceptor").log(Log.INFO, "Logging WS identifier with value: " + value);
                networkLogItem2.macSharedMobileErrorCode = value;
            }
            networkLogItem2.macRequestMethod = proceed.request().method();
            networkLogItem2.macResponseStatusCode = String.valueOf(proceed.code());
            networkLogItem2.macResponseServerError = proceed.message();
            networkLogItem2.macResponseText = describeResponseBody;
            networkLogItem2.message = String.format("Received %s Network Response", isError ? "Failed" : "Success");
            Timber.tag("LoggerNetworkInterceptor").log(priority, this.gson.toJson(networkLogItem2));
        } catch (Exception unused3) {
            Timber.tag("LoggerNetworkInterceptor").log(Log.WARN, "Got an exception while trying to parse and retrieve response for logger");
        }
        return proceed;
    }

    /**
     * Builds the body text for the response record. For a Content-Type of exactly application/json
     * it returns the body when its length is 1 to 10239, and a length note otherwise. Any other
     * type returns the content type itself, or an empty string when the header is absent. For
     * example, Content-Length 500 reads the body, 20000 gives the note, and a missing length reads
     * the body first to measure it.
     */
    public final String describeResponseBody(Response response, Headers headers) {
        String str;
        long j;
        List<String> contentTypes = response.headers("Content-Type");
        String str2 = "";
        if (contentTypes.size() > 0) {
            str = contentTypes.get(0);
        } else {
            str = str2;
        }
        List<String> contentLengths = response.headers("Content-Length");
        if (contentLengths.size() <= 0 || contentLengths.get(0).isEmpty()) {
            j = -1;
        } else {
            j = Long.parseLong(contentLengths.get(0));
        }
        // The comparison is exact, so a value such as application/json; charset=utf-8 skips the
        // body.
        if (str.equals("application/json")) {
            if (j < 0) {
                str2 = safeReadBody(response.body(), headers);
                j = str2.length();
            }
            if (j <= 0 || j >= 10240) {
                return "body lenth is : " + j;
            }
            // str2 is still empty here only when the length came from the header, which means the
            // body has not been read yet.
            if (str2.length() == 0) {
                return safeReadBody(response.body(), headers);
            }
            return str2;
        }
        Timber.tag("LoggerNetworkInterceptor").log(Log.INFO, "LoggerNetworkInterceptor - Skipping response body");
        return str;
    }

    /**
     * Buffers the whole body and decodes a copy, so the body stays readable for whoever consumes
     * the response later. Any encoding other than none, identity or gzip yields an empty string.
     * Gzip data is inflated from a clone of the buffer, and the charset comes from the content
     * type, with UTF-8 as the default.
     */
    public final String readBody(ResponseBody responseBody, Headers headers) throws IOException {
        long contentLength = responseBody.contentLength();
        String contentEncoding = headers.get("Content-Encoding");
        // Bodies with an encoding other than identity or gzip are not read
        if (contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip")) {
            return "";
        }
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes makes the source load the entire body into its buffer
        // without consuming it.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
            long size = buffer.size();
            GzipSource gzipSource = new GzipSource(buffer.clone());
            try {
                buffer = new Buffer();
                buffer.writeAll(gzipSource);
            } finally {
                gzipSource.close();
            }
        }
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        // A declared length of zero returns an empty string, while an unknown length of -1 still
        // reads whatever was buffered.
        if (contentLength != 0) {
            return buffer.clone().readString(charset);
        }
        return "";
    }

    /**
     * Builds a multi-line text: the status code, the message when present and the URL on one line,
     * then the formatted headers and the body, for example 404 Not Found followed by the URL.
     */
    public final String formatErrorMessage(Response response, String body, String headers) {
        return new StringBuilder().append("Error while performing network request. Response ->").append("\n")
                .append(response.code())
                .append(response.message().isEmpty() ? "" : " " + response.message()).append(' ').append(response.request().url())
                .append("\n").append(headers).append(body).toString();
    }

    public final String formatHeaders(Headers headers) {
        StringBuilder sb = new StringBuilder();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            // Each header becomes one name: value line, and repeated headers give one line each.
            // Names found in redactedHeaders show a block mask instead of their value.
            String value = this.redactedHeaders.contains(headers.name(i)) ? "██" : headers.value(i);
            sb.append(headers.name(i) + ": " + value);
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Serialises the request body into a temporary buffer. A missing body or a write failure gives
     * an empty string, and text of 10240 characters or more is replaced by its size, for example
     * Body size: 12000.
     */
    public final String describeRequestBody(Request request) {
        String str;
        String str2;
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            str = "";
        } else {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                str2 = buffer.readUtf8();
            } catch (IOException unused) {
                str2 = "";
            }
            str = str2;
        }
        return str.length() >= 10240 ? "Body size: " + str.length() : str;
    }

    /**
     * Wraps readBody so that a missing body, or an IOException logged at ERROR, comes back as an
     * empty string instead of failing the logging step.
     */
    public final String safeReadBody(ResponseBody responseBody, Headers headers) {
        String str;
        if (responseBody == null) {
            str = "";
        } else {
            try {
                str = readBody(responseBody, headers);
            } catch (IOException e) {
                Timber.tag("LoggerNetworkInterceptor").log(Log.ERROR, e);
                str = null;
            }
        }
        return str == null ? "" : str;
    }
}
