package api.client;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.zao;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Converts {@link PendingResult}s to {@link Task}s.
 */
public final class TaskAdapter {
    public static final zas executor = new zao();

    /**
     * A converter which converts from a {@link Result} to another type.
     *
     * @param <R> The result type passed into {@link #convert}.
     * @param <T> The type returned from {@link #convert}.
     */
    public interface ResultConverter<R extends Result, T> {
        T convert(R r);
    }

    /**
     * Converts this {@link PendingResult} to a {@link Task} without a result value.
     *
     * @param <R> The result type.
     * @param pendingResult The {@link PendingResult} to be converted.
     * @return A {@link Task} representing the PendingResult.
     */
    public static <R extends Result> Task<Void> toTask(PendingResult<R> pendingResult) {
        // The task is returned at once and completes only through the callback set below; nothing
        // here waits. Task<Void> carries no result value.
        NullCallbackFactory tokenFactory = new NullCallbackFactory();
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        pendingResult.addStatusListener(
                new StatusTaskCallback(pendingResult, taskCompletionSource, tokenFactory));
        return taskCompletionSource.getTask();
    }
}
