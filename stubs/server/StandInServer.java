// Stand-in for the app's servers on this machine (mobile REST, portal content, short links): one local HTTP server whose parts keep state and compute answers from the requests and their seed data. The "debug_endpoint" setting points the app at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes each request by method and path pattern to the part that answers it. */
public final class StandInServer {

    /** One request as a part sees it: the path groups its pattern captured, the query and the body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Matcher match;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;

        Call(String method, String path, Matcher match, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.match = match;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** An answer: status, JSON body and extra headers. */
    public static final class Answer {
        public final int status;
        public final String body;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();

        public Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** Adds a header; a name given twice (Set-Cookie) is sent twice. */
        public Answer header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    public interface Handler {
        Answer answer(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Object> parts = new ArrayList<>();
    private final HttpServer http;
    /** Every request in the order it came, as "METHOD /path" (tests read it while requests come). */
    public final List<String> log = java.util.Collections.synchronizedList(new ArrayList<>());

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
    }

    /** Adds a route; the path is a regular expression over the request path without the leading '/'. */
    public StandInServer on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
        return this;
    }

    /** Keeps a part so that a test can reach its state (e.g. the OTP codes it sent). */
    public <T> T keep(T part) {
        parts.add(part);
        return part;
    }

    public <T> T part(Class<T> type) {
        for (Object part : parts) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        return null;
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the "debug_endpoint" setting takes. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        Answer answer = new Answer(404, "{\"error\":\"no such resource\"}");
        try {
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    answer = route.handler.answer(new Call(method, path, m, query(exchange.getRequestURI().getRawQuery()),
                            exchange.getRequestHeaders(), read(exchange.getRequestBody())));
                    break;
                }
            }
        } catch (RuntimeException e) {
            answer = new Answer(500, "{\"error\":\"" + e + "\"}");
        }
        // Logged once handled, so that a test that waits for a request also sees what it changed.
        synchronized (log) {
            log.add(method + " /" + path);
        }
        byte[] bytes = answer.body == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, List<String>> h : answer.headers.entrySet()) {
            for (String value : h.getValue()) {
                exchange.getResponseHeaders().add(h.getKey(), value);
            }
        }
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Parses a query string or a form body. */
    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
