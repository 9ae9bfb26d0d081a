package api.client;

import com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Lets an OnConnectionFailedListener act as a BaseOnConnectionFailedListener by passing onConnectionFailed calls straight to it.
 */
public final class ListenerForwarder implements BaseOnConnectionFailedListener {

  public final OnConnectionFailedListener delegate;

  public ListenerForwarder(OnConnectionFailedListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    this.delegate.onConnectionFailed(connectionResult);
  }
}
