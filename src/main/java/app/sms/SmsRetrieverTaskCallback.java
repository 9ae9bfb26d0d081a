/*
 * Carries the TaskCompletionSource that SmsRetrieverCallbackStub.onTransact completes when the
 * service sends its result.
 */
package app.sms;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SmsRetrieverTaskCallback extends SmsRetrieverResultCallbackBase {
    public final TaskCompletionSource completer;

    public SmsRetrieverTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.completer = taskCompletionSource;
    }
}
