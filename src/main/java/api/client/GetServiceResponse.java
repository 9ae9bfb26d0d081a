/*
 * Mutable carrier for a service response: an extras bundle, a feature array, a version int and a
 * nested ServiceRequestInfo. writeToParcel writes them as safe-parcel fields 1 to 4, which
 * GetServiceResponseCreator reads back through CREATOR.
 */
package api.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.Feature;

public final class GetServiceResponse extends AbstractSafeParcelable {

  public static final Parcelable.Creator<GetServiceResponse> CREATOR = new GetServiceResponseCreator();
  public Bundle extras;
  public Feature[] features;
  public ServiceRequestInfo serviceInfo;
  public int version;

  /**
   * Leaves every field null or 0. The fields are public and mutable, so a caller can fill them in
   * afterwards.
   */
  public GetServiceResponse() {
  }

  public GetServiceResponse(Bundle bundle, Feature[] featureArr, int versionCode, ServiceRequestInfo connectionInfo) {
    this.extras = bundle;
    this.features = featureArr;
    this.version = versionCode;
    this.serviceInfo = connectionInfo;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
    // The flags are passed down, so the feature array and the nested info are written with the
    // same parcel flags as this object.
    SafeParcelWriter.writeTypedArray(parcel, 2, this.features, flags, false);
    SafeParcelWriter.writeInt(parcel, 3, this.version);
    SafeParcelWriter.writeParcelable(parcel, 4, this.serviceInfo, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
