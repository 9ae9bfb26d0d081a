package api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class StatusTaskCallback implements z7.a_2.a_3 {

  public final z7.a_2 googleApiClient;
  public final g9.i_2 taskSource;
  public final c8.p_2.a_2 tokenFactory;

  public StatusTaskCallback(z7.a_2 googleApiClient, g9.i_2 taskSource, c8.p_2.a_2 tokenFactory) {
    this.googleApiClient = googleApiClient;
    this.taskSource = taskSource;
    this.tokenFactory = tokenFactory;
  }

  /**
   * Settles the task exactly once. On success it uses tokenFactory's value for the client's
   * result; otherwise it uses an exception.
   */
  @Override
  public final void a(Status status) {
    if (status.a1()) {
      z7.a_2 pendingResult = googleApiClient;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      z7.c_2 result = pendingResult.b();
      g9.i_2 tcs = taskSource;
      
      tcs.b(tokenFactory.a(result));
      return;
    }
    g9.i_2 tcs = taskSource;
    // Uses ResolvableApiException when status.X0() holds and a plain ApiException otherwise.
    Exception exception = status.X0() ? new ResolvableApiException(status) : new ApiException(status);
    tcs.a(exception);
  }
}
