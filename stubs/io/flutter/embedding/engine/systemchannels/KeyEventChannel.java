// Stand-in for the Flutter embedding's KeyEventChannel (no registry here serves Flutter, and no Dart engine runs):
// only the response handler that app.common2.KeyEventHandler passes the framework's answer to.
package io.flutter.embedding.engine.systemchannels;

public final class KeyEventChannel {

    private KeyEventChannel() {
    }

    /** Told whether the framework handled a key event. */
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
