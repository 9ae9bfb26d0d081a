/*
 * Immutable parcelable record: a nested RootTelemetryConfiguration, two flags, a protocol version
 * and two int arrays. Getters return the stored values. writeToParcel writes them as safe-parcel
 * fields 1 to 6, which ServiceRequestInfoCreator reads back through CREATOR.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public class ServiceRequestInfo extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ServiceRequestInfo> CREATOR = new ServiceRequestInfoCreator();
  private final RootTelemetryConfiguration connectionInfo;
  private final boolean enabled;
  /**
   * Arrays are kept by reference, since neither the constructor nor the getters copy them. Edits
   * made through either show up in later parcel writes.
   */
  private final int[] extraFeatures;
  private final int protocolVersion;
  private final boolean secure;
  private final int[] supportedFeatures;

  public ServiceRequestInfo(RootTelemetryConfiguration connectionInfo, boolean enabled, boolean secure, int[] supportedFeatures, int protocolVersion, int[] extraFeatures) {
    this.connectionInfo = connectionInfo;
    this.enabled = enabled;
    this.secure = secure;
    this.supportedFeatures = supportedFeatures;
    this.protocolVersion = protocolVersion;
    this.extraFeatures = extraFeatures;
  }

  public int getProtocolVersion() {
    return this.protocolVersion;
  }

  public int[] getSupportedFeatures() {
    return this.supportedFeatures;
  }

  public int[] getExtraFeatures() {
    return this.extraFeatures;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public boolean isSecure() {
    return this.secure;
  }

  public final RootTelemetryConfiguration getConnectionInfo() {
    return this.connectionInfo;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Fields 2 to 6 are read through the getters rather than the fields directly. A subclass that
    // overrides a getter therefore changes what is written.
    SafeParcelWriter.writeParcelable(parcel, 1, this.connectionInfo, i, false);
    SafeParcelWriter.writeBoolean(parcel, 2, isEnabled());
    SafeParcelWriter.writeBoolean(parcel, 3, isSecure());
    SafeParcelWriter.writeIntArray(parcel, 4, getSupportedFeatures(), false);
    SafeParcelWriter.writeInt(parcel, 5, getProtocolVersion());
    // With the last argument false, a null array writes no field, and the creator then leaves that
    // array null.
    SafeParcelWriter.writeIntArray(parcel, 6, getExtraFeatures(), false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
