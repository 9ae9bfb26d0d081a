package app.rx2;

public interface ThrowingConsumer {
    /**
     * May throw any exception, so callers must catch it.
     */
    void accept2(CompletionEmitter emitter) throws Exception;
}
