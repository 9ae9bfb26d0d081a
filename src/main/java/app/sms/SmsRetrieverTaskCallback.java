package app.sms;

/**
 * Holds the completer that SmsRetrieverCallbackStub.onTransact completes when transaction 1
 * arrives.
 */
public final class SmsRetrieverTaskCallback extends SmsRetrieverResultCallbackBase {
    public final g9.i_2 completer;

    public SmsRetrieverTaskCallback(g9.i_2 taskCompletionSource) {
        this.completer = taskCompletionSource;
    }
}
