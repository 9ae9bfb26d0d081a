/*
 * Callback that drives a CompletableEmitter and may throw checked exceptions.
 */
package app.rx2;

import io.reactivex.CompletableEmitter;

public interface ThrowingConsumer {
    void accept2(CompletableEmitter emitter) throws Exception;
}
