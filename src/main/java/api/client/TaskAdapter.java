package api.client;

import app.coroutines.DefaultExecutor;
import common.api.result.PendingResult;
import common.api.result.Result2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Converts {@link PendingResult}s to {@link Task}s.
 */
public final class TaskAdapter {
    public static final DefaultExecutor executor = new DefaultExecutor();

    /**
     * A converter which converts from a {@link Result2} to another type.
     *
     * @param <R> The result type passed into {@link #convert}.
     * @param <T> The type returned from {@link #convert}.
     */
    public interface ResultConverter<R extends Result2, T> {
        T convert(R r);
    }

    /**
     * Converts this {@link PendingResult} to a {@link Task} without a result value.
     *
     * @param <R> The result type.
     * @param pendingResult The {@link PendingResult} to be converted.
     * @return A {@link Task} representing the PendingResult.
     */
    public static <R extends Result2> Task<Void> toTask(PendingResult<R> pendingResult) {
        // The task is returned at once and completes only through the callback set below; nothing
        // here waits. Task<Void> carries no result value.
        NullCallbackFactory tokenFactory = new NullCallbackFactory();
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        pendingResult.setResultCallback(
                new StatusTaskCallback(pendingResult, taskCompletionSource, tokenFactory));
        return taskCompletionSource.task;
    }
}
