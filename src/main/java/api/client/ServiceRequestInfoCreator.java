package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ServiceRequestInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    RootTelemetryConfiguration connectionInfo = null;
    int[] supportedFeatures = null;
    int[] extraFeatures = null;
    boolean secure = false;
    boolean enabled = false;
    int protocolVersion = 0;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          connectionInfo = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
          break;
        case '\u0002':
          enabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case '\u0003':
          secure = SafeParcelReader.readBoolean(parcel, header);
          break;
        case '\u0004':
          supportedFeatures = SafeParcelReader.createIntArray(parcel, header);
          break;
        case '\u0005':
          protocolVersion = SafeParcelReader.readInt(parcel, header);
          break;
        case '\u0006':
          extraFeatures = SafeParcelReader.createIntArray(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ServiceRequestInfo(connectionInfo, enabled, secure, supportedFeatures, protocolVersion, extraFeatures);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ServiceRequestInfo[i];
  }
}
