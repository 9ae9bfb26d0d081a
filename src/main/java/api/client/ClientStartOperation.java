package api.client;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/**
 * Both callbacks report to client.j. e() always reports ConnectionResult.RESULT_SUCCESS and returns true.
 */
public final class ClientStartOperation extends com.google.android.gms.common.internal.zza {

  public final com.google.android.gms.common.internal.BaseGmsClient client;

  public ClientStartOperation(com.google.android.gms.common.internal.BaseGmsClient apiClient, int i, Bundle bundle) {
    super(apiClient, i, null);
    this.client = apiClient;
  }

  @Override
  public final void zzb(ConnectionResult connectionResult) {
    this.client.zzc.onReportServiceBinding(connectionResult);
    connectionResult.getErrorCode();
    System.currentTimeMillis();
  }

  @Override
  public final boolean zzd() {
    this.client.zzc.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
    return true;
  }
}
