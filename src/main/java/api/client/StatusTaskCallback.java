/*
 * Bridges a PendingResult to a Task. On a successful status it takes the ready result, converts it
 * and completes the TaskCompletionSource with the converted value. On failure it completes the
 * task with an exception built from the status. The pending result, task source and converter are
 * fixed at construction.
 */
package api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.PendingResultUtil.ResultConverter;
import com.google.android.gms.common.api.PendingResult.StatusListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class StatusTaskCallback implements StatusListener {

  public final PendingResult googleApiClient;
  public final TaskCompletionSource taskSource;
  public final ResultConverter tokenFactory;

  public StatusTaskCallback(PendingResult googleApiClient, TaskCompletionSource taskSource, ResultConverter tokenFactory) {
    this.googleApiClient = googleApiClient;
    this.taskSource = taskSource;
    this.tokenFactory = tokenFactory;
  }

  @Override
  public final void onComplete(Status status) {
    if (status.isSuccess()) {
      PendingResult pendingResult = googleApiClient;
      // A zero timeout means await does not block. It relies on the result already being set when
      // the status arrives.
      Result result = pendingResult.await(0L, TimeUnit.MILLISECONDS);
      TaskCompletionSource tcs = taskSource;
      
      // With NullCallbackFactory as the converter, the task completes with null.
      tcs.setResult(tokenFactory.convert(result));
      return;
    }
    TaskCompletionSource tcs = taskSource;
    // Uses ResolvableApiException when status.hasResolution() holds and a plain ApiException otherwise.
    Exception exception = status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    tcs.setException(exception);
  }
}
