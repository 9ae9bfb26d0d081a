package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Hands an appointment's place, phone number and links to the apps that show them: a maps app,
 * the dialer and the browser.
 */
public final class AppNavigator {
    public final Activity activity;

    public AppNavigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens a maps app at the given point, labelled with the address. Without a point the address
     * itself is searched.
     */
    public final void navigateToAddress(String lat, String lng, String street, String houseNumber, String city) {
        StringBuilder label = new StringBuilder();
        if (!TextUtils.isEmpty(street)) {
            label.append(street);
        }
        if (!TextUtils.isEmpty(houseNumber)) {
            label.append(label.length() > 0 ? " " : "").append(houseNumber);
        }
        if (!TextUtils.isEmpty(city)) {
            label.append(label.length() > 0 ? ", " : "").append(city);
        }
        Uri uri;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            String query = lat + "," + lng + (label.length() > 0 ? "(" + label + ")" : "");
            uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(query));
        } else {
            uri = Uri.parse("geo:0,0?q=" + Uri.encode(label.toString()));
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Opens the doctor search with the given text appended to its address. */
    public final void showPelriTix(String stringToAppend) {
        Intent intent = new Intent(activity, com.renletix.obnetec.ui.pelritix.views.PelriTixActivity.class);
        intent.putExtra("BUNDLE_STRING_TO_CONCAT_TO_URL", stringToAppend);
        activity.startActivity(intent);
    }

    /** Opens the dialer with the number filled in; the person still places the call. */
    public final void dialPhone(String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** A contact number tapped in a provider's details: opens the dialer with it. */
    public final void onLinkClicked(String number) {
        dialPhone(number);
    }

    /** Opens the link in the app that handles it, usually the browser. */
    public final void openUrl(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
