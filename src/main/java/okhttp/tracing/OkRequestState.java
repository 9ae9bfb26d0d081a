package okhttp.tracing;

import app.util.SequenceCounter;

import bj0.d0_2;
import bj0.h0_2;
import bj0.w_2;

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

    public d0_2 request;

    public OkRequestState(d0_2 request, ApiClient source) {
        super(source);
        this.request = request;
    }

    @Override
    public final String getTypeName() {
        return request != null ? d0_2.class.getSimpleName() : "NA";
    }

    @Override
    public final String getUrl() {
        return SequenceCounter.stripUrl(request.a.i);
    }

    @Override
    public final String getHost() {
        return request.a.d;
    }

    @Override
    public final String getMethod() {
        return request.b;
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
    public final void measureSizes(h0_2 resp) {
        // Sizes come from the prior response and its request; without one, both sizes keep their
        // earlier values (-1 until measured).
        h0_2 prior = resp.E;
        if (prior != null) {
            try {
                d0_2 req = prior.x;

                long protocol = prior.y.x.length();

                long requestSize = req.b.length();             // add method name

                w_2 url = req.a;
                Objects.requireNonNull(url);
                URL parsedUrl;
                try {
                    // getFile gives path plus query. A malformed URL becomes a RuntimeException,
                    // caught below.
                    parsedUrl = new URL(url.i);
                } catch (MalformedURLException ex) {
                    throw new RuntimeException(ex);
                }
                requestSize += parsedUrl.getFile().length();   // add path

                requestSize += protocol; // add protocol name

                long headerBytes = 4; // add header end mark bytes "\r\n\r\n"
                headerBytes += headerBytes(req.c.g()); // add header size

                requestSize += headerBytes;
                // Example: "GET" (3) + "/a?b=1" (6) + 8-char protocol + (4 + 13 header bytes) + 2
                // = 36.
                requestSize += 2; // add mark of data size 0x0D 0x0A

                this.requestSize = requestSize;

                long resultSize = protocol;
                resultSize += String.valueOf(prior.z) // add status code
                        .length();
                resultSize += prior.A // add status string message length
                        .length();

                headerBytes = 4; // add header end mark bytes "\r\n\r\n"
                headerBytes += headerBytes(prior.C.g()); // add header size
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
