// Stand-in for the monitoring agent's click/network trace hooks (the agent is outside code that no registry serves).
package okhttp.tracing;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * The agent times each click handler between an enter-type hook and its exit-type hook and reports
 * it to its server; the stand-in reports nothing. The network hooks read the connection directly.
 */
public final class ClickTrace {

    private ClickTrace() {
    }

    public static void enter(View view) {
    }

    public static void begin(View view) {
    }

    public static void start(View view) {
    }

    public static void onClickEnter(View view) {
    }

    public static void onClickStart(View view) {
    }

    public static void onItemClickEnter(View view) {
    }

    public static void startSubmitTrace(View view) {
    }

    public static void startPhotoTrace(View view) {
    }

    public static void exit() {
    }

    public static void end() {
    }

    public static void onClickExit() {
    }

    public static void onClickEnd() {
    }

    public static void onItemClickExit() {
    }

    public static void endSubmitTrace() {
    }

    public static void endPhotoTrace() {
    }

    /** The agent tags the connection here; the stand-in leaves it as it is. */
    public static void instrument(URLConnection connection) {
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    /** The body of the response: the error stream for an error status, else the input stream. */
    public static InputStream getResponseStream(HttpURLConnection connection) throws IOException {
        if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            return connection.getErrorStream();
        }
        return connection.getInputStream();
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }
}
