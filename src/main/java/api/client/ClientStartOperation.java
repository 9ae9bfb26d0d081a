package api.client;

import android.os.Bundle;

/**
 * Both callbacks report to client.j. e() always reports y7.b_2.a0_3 and returns true.
 */
public final class ClientStartOperation extends c8.p0_2 {

  public final c8.c_2 client;

  public ClientStartOperation(c8.c_2 apiClient, int i, Bundle bundle) {
    super(apiClient, i, null);
    this.client = apiClient;
  }

  @Override
  public final void d(y7.b_2 connectionResult) {
    this.client.j.a(connectionResult);
    connectionResult.T0();
    System.currentTimeMillis();
  }

  @Override
  public final boolean e() {
    this.client.j.a(y7.b_2.a0_3);
    return true;
  }
}
