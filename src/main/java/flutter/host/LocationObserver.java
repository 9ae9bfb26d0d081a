/*
 * Opens a map location for each navigation request by starting an ACTION_VIEW intent on a geo URI
 * built from the request's coordinates.
 */
package flutter.host;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.request.OpenNavigationRequest;

import java.util.Objects;

public final class LocationObserver implements Observer<OpenNavigationRequest> {
    public final BaseFlutterSingleFragmentActivity request;

    public LocationObserver(BaseFlutterSingleFragmentActivity activity) {
        this.request = activity;
    }

    @Override
    public final void onChanged(OpenNavigationRequest openNavigationRequest) {
        Context context = this.request;
        Intrinsics.checkNotNullExpressionValue(openNavigationRequest, "it");
        Objects.requireNonNull(context);
        // Latitude 1.5 and longitude 2.25 give "geo:1.5,2.25"; if no installed app handles the
        // intent, startActivity throws ActivityNotFoundException.
        String geoUri = "geo:" + openNavigationRequest.latitude + "," + openNavigationRequest.longitude;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
    }
}
