package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceRequestInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    c8.s_2 connectionInfo = null;
    int[] supportedFeatures = null;
    int[] extraFeatures = null;
    boolean secure = false;
    boolean enabled = false;
    int protocolVersion = 0;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          connectionInfo = SafeParcelReader.g(parcel, header, c8.s_2.CREATOR);
          break;
        case '\u0002':
          enabled = SafeParcelReader.n(parcel, header);
          break;
        case '\u0003':
          secure = SafeParcelReader.n(parcel, header);
          break;
        case '\u0004':
          supportedFeatures = SafeParcelReader.e(parcel, header);
          break;
        case '\u0005':
          protocolVersion = SafeParcelReader.q(parcel, header);
          break;
        case '\u0006':
          extraFeatures = SafeParcelReader.e(parcel, header);
          break;
        default:
          SafeParcelReader.u(parcel, header);
          break;
      }
    }

    SafeParcelReader.m(parcel, end);
    return new ServiceRequestInfo(connectionInfo, enabled, secure, supportedFeatures, protocolVersion, extraFeatures);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ServiceRequestInfo[i];
  }
}
