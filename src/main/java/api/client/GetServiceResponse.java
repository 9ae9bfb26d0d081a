package api.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GetServiceResponse extends d8.a_2 {

  public static final Parcelable.Creator<GetServiceResponse> CREATOR = new GetServiceResponseCreator();
  public Bundle extras;
  public y7.d_2[] features;
  public ServiceRequestInfo serviceInfo;
  public int version;

  /**
   * Leaves every field null or 0, the same as a parcel that lacks them.
   */
  public GetServiceResponse() {
  }

  public GetServiceResponse(Bundle bundle, y7.d_2[] featureArr, int versionCode, ServiceRequestInfo connectionInfo) {
    this.extras = bundle;
    this.features = featureArr;
    this.version = versionCode;
    this.serviceInfo = connectionInfo;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Ids 1 to 4 here must match GetServiceResponseCreator's cases. The flags are passed on to the
    // nested features and serviceInfo.
    int start = a0.e1_2.n0(parcel, 20293);
    a0.e1_2.Y(parcel, 1, this.extras, false);
    a0.e1_2.k0(parcel, 2, this.features, flags);
    a0.e1_2.b0(parcel, 3, this.version);
    a0.e1_2.g0(parcel, 4, this.serviceInfo, flags, false);
    a0.e1_2.p0(parcel, start);
  }
}
