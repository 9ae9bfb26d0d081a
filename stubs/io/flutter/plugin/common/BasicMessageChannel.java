// Stand-in for the Flutter embedding's BasicMessageChannel (no registry here serves Flutter, and no Dart engine runs):
// only the reply callback that app.common2.KeyEventHandler implements.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {

    private BasicMessageChannel() {
    }

    /** Receives the other side's answer to a message; null when there is none. */
    public interface Reply<T> {
        void reply(T reply);
    }
}
