package api.client;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.Objects;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api.Client;

public final class AvailabilityCache {
  public GoogleApiAvailabilityLight googleApiAvailability;
  public final SparseIntArray cache = new SparseIntArray();

  public AvailabilityCache() {
    this(GoogleApiAvailability.getInstance());
  }

  public AvailabilityCache(GoogleApiAvailabilityLight availability) {
    Objects.requireNonNull(availability, "null reference");
    this.googleApiAvailability = availability;
  }

  /**
   * Returns 0 without caching when client.requiresGooglePlayServices() is false. Otherwise each version is computed once,
   * and its result stays cached for the life of this object.
   */
  public final int getClientAvailability(Context context, Client client) {
    boolean contains;
    int n2;
    Objects.requireNonNull(context, "null reference");
    Objects.requireNonNull(client, "null reference");
    if (!client.requiresGooglePlayServices()) {
      return 0;
    }
    int i = client.getMinApkVersion();
    // -1 means the key is missing, so a stored -1 would be recomputed on every call.
    n2 = this.cache.get(i, -1);
    if (n2 != -1) {
      return n2;
    }

    // A higher version already cached as 0 settles this one as 0 too
    n2 = 0;
    do {
      if (n2 >= this.cache.size()) {
        contains = false;
        break;
      }

      int keyAt = this.cache.keyAt(n2);
      if (keyAt > i && this.cache.get(keyAt) == 0) {
        contains = true;
        break;
      }
      
      n2++;
    } while (true);

    if (!contains) {
      n2 = this.googleApiAvailability.isGooglePlayServicesAvailable(context, i);
    } else {
      n2 = 0;
    }
    
    this.cache.put(i, n2);
    return n2;
  }
}
