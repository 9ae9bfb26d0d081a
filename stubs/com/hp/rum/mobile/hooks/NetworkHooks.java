// Stand-in for the monitoring agent's network hooks (the agent is outside code that no registry serves); called members only.
package com.hp.rum.mobile.hooks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * The agent times each request and reports it to its server. In the stand-in, the hooks that
 * replace a call make that call on the connection or client and return its result unchanged.
 */
public final class NetworkHooks {

    private NetworkHooks() {
    }

    /** Runs before the caller's own connect(); records nothing. */
    public static void onHttpURLConnection_connect(HttpURLConnection connection) {
    }

    public static int onHttpURLConnection_getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static InputStream onHttpURLConnection_getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream onHttpURLConnection_getOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static HttpResponse apache_HttpClient_execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
