package okhttp.tracing;

import app.util.SequenceCounter;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.tracing2.AgentFlags;

/**
 * State for one OkHttp request. getTypeName handles a null request; getUrl, getHost and getMethod
 * dereference it.
 */
public final class OkRequestState extends AbstractRequestState {

    public static final String TAG = "dtxOkRequestStateParms";

    public Request request;

    public OkRequestState(Request request, ApiClient source) {
        super(source);
        this.request = request;
    }

    @Override
    public final String getTypeName() {
        return request != null ? Request.class.getSimpleName() : "NA";
    }

    @Override
    public final String getUrl() {
        return SequenceCounter.stripUrl(request.url().toString());
    }

    @Override
    public final String getHost() {
        return request.url().host();
    }

    @Override
    public final String getMethod() {
        return request.method();
    }

    /**
     * Calculate the size of headers in bytes in http data structure
     * Header structure:
     * {name}{0x20}{0x20}{value}{0x0d}{0x0a}
     * $request.size = $request.path.size + $method.size + $protocol.size + $header.size + 4 + 2;
     * $response.size = $response.statusCode.size + $response.statusString.size + $protocol.size + $header.size + 4 + 2;
     *
     * @param headers Request or response headers
     * @return number of bytes of the header lines plus the declared content length
     */
    public final long headerBytes(Map<String, List<String>> headers) {
        long valueSize;
        long result = 0;

        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            valueSize = 4; // 0x20 0x20 0x0d 0x0a
            valueSize += entry.getKey().length(); // + key size
            for (String value : entry.getValue()) {
                result += value.length() + valueSize;
            }

            // Only the first Content-Length value is added as body size; an unparsable one is
            // logged and skipped, its line bytes still counted.
            if ("Content-Length".equalsIgnoreCase(entry.getKey())) {
                if (entry.getValue().size() > 0) {
                    try {
                        result += Long.parseLong(entry.getValue().get(0));
                    } catch (NumberFormatException ex) {
                        if (AgentFlags.LOG_ENABLED) {
                            SequenceCounter.warn(TAG, "invalid content length", ex);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Serialize http request and response data to measure their size in bytes
     *
     * @param resp Response object with notified request that caused response
     */
    public final void measureSizes(Response resp) {
        // Sizes come from the prior response and its request; without one, both sizes keep their
        // earlier values (-1 until measured).
        Response prior = resp.networkResponse();
        if (prior != null) {
            try {
                Request req = prior.request();

                long protocol = prior.protocol().toString().length();

                long requestSize = req.method().length();             // add method name

                HttpUrl url = req.url();
                Objects.requireNonNull(url);
                URL parsedUrl;
                try {
                    // getFile gives path plus query. A malformed URL becomes a RuntimeException,
                    // caught below.
                    parsedUrl = new URL(url.toString());
                } catch (MalformedURLException ex) {
                    throw new RuntimeException(ex);
                }
                requestSize += parsedUrl.getFile().length();   // add path

                requestSize += protocol; // add protocol name

                long headerBytes = 4; // add header end mark bytes "\r\n\r\n"
                headerBytes += headerBytes(req.headers().toMultimap()); // add header size

                requestSize += headerBytes;
                // Example: "GET" (3) + "/a?b=1" (6) + 8-char protocol + (4 + 13 header bytes) + 2
                // = 36.
                requestSize += 2; // add mark of data size 0x0D 0x0A

                this.requestSize = requestSize;

                long resultSize = protocol;
                resultSize += String.valueOf(prior.code()) // add status code
                        .length();
                resultSize += prior.message() // add status string message length
                        .length();

                headerBytes = 4; // add header end mark bytes "\r\n\r\n"
                headerBytes += headerBytes(prior.headers().toMultimap()); // add header size
                resultSize += headerBytes;

                resultSize += 2; // add mark of data size 0x0D 0x0A

                responseSize = resultSize;
            } catch (Exception ex) {
                if (AgentFlags.LOG_ENABLED) {
                    SequenceCounter.warn(TAG, ex.getMessage(), ex);
                }
                // Any failure resets both sizes to -1, discarding a request size already computed
                // above.
                this.requestSize = -1L;
                this.responseSize = -1L;
            }
        }
    }
}
