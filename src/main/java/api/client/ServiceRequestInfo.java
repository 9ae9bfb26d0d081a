package api.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The field ids written here must match the cases read by ServiceRequestInfoCreator.
 */
public class ServiceRequestInfo extends d8.a_2 {

  public static final Parcelable.Creator<ServiceRequestInfo> CREATOR = new ServiceRequestInfoCreator();
  private final c8.s_2 connectionInfo;
  private final boolean enabled;
  private final int[] extraFeatures;
  private final int protocolVersion;
  private final boolean secure;
  private final int[] supportedFeatures;

  public ServiceRequestInfo(c8.s_2 connectionInfo, boolean enabled, boolean secure, int[] supportedFeatures, int protocolVersion, int[] extraFeatures) {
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

  public final c8.s_2 getConnectionInfo() {
    return this.connectionInfo;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Fields 1 to 6 are written in id order. The reader also accepts any order, because each
    // header carries its own id.
    int start = a0.e1_2.n0(parcel, 20293);
    a0.e1_2.g0(parcel, 1, this.connectionInfo, i, false);
    a0.e1_2.X(parcel, 2, isEnabled());
    a0.e1_2.X(parcel, 3, isSecure());
    a0.e1_2.c0(parcel, 4, getSupportedFeatures(), false);
    a0.e1_2.b0(parcel, 5, getProtocolVersion());
    a0.e1_2.c0(parcel, 6, getExtraFeatures(), false);
    a0.e1_2.p0(parcel, start);
  }
}
