/*
 * Connection-start step built on c8.p0_2 for a library BaseGmsClient. It keeps the client so that
 * both outcomes can be forwarded to it.
 */
package api.client;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/**
 * Both callbacks report to client.j. e() always reports ConnectionResult.RESULT_SUCCESS and returns true.
 */
public final class ClientStartOperation extends c8.p0_2 {

  /**
   * The same client given to the superclass, kept here with its library type so both callbacks can
   * reach client.j.
   */
  public final com.google.android.gms.common.internal.BaseGmsClient client;

  public ClientStartOperation(com.google.android.gms.common.internal.BaseGmsClient apiClient, int i, Bundle bundle) {
    super(apiClient, i, null);
    this.client = apiClient;
  }

  @Override
  public final void d(ConnectionResult connectionResult) {
    this.client.j.a(connectionResult);
    connectionResult.getErrorCode();
    System.currentTimeMillis();
  }

  @Override
  public final boolean e() {
    this.client.j.a(ConnectionResult.RESULT_SUCCESS);
    return true;
  }
}
