package app.tasks;

public interface Continuation<TResult, TContinuationResult> {

    /**
     * Maps a finished task to a result. The method may throw any Exception.
     */
    TContinuationResult then(Task<TResult> task) throws Exception;
}
