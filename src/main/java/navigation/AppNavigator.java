package navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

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

    /**
     * Opens the documents screen at its referrals section with the referral check box ticked, carrying the
     * provider the referral is for.
     */
    public final void showReferrals(String providerId, app.model2.ProviderCard.ProviderType providerType, String specialtyCode, String specialtyName, String clinicCode) {
        Intent intent = new Intent(activity, com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity.class);
        intent.putExtras(com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity.Companion.createArguments(app.documents.list.SectionKind.REFERRALS));
        intent.putExtra("IS_REFERRAL_CHECK_BOX_CHECKED", true);
        intent.putExtra("EXTRA_PROVIDER_ID", providerId);
        intent.putExtra("EXTRA_PROVIDER_TYPE", providerType == null ? null : providerType.name());
        intent.putExtra("EXTRA_SPECIALTY_CODE", specialtyCode);
        intent.putExtra("EXTRA_SPECIALTY_NAME", specialtyName);
        intent.putExtra("EXTRA_CLINIC_CODE", clinicCode);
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

    /** Shows the given HTML text in a dialog over the current screen. */
    public final void loadHtmlData(String html) {
        new android.app.AlertDialog.Builder(activity)
                .setMessage(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** While loading, the screen takes no touches; a null state counts as not loading. */
    public final void enableScreenLoadingState(Boolean isLoading) {
        if (Boolean.TRUE.equals(isLoading)) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** Ends the loading state and tells the person what failed. */
    public final void showError(Throwable error) {
        enableScreenLoadingState(Boolean.FALSE);
        String message = error == null ? null : error.getLocalizedMessage();
        if (TextUtils.isEmpty(message)) {
            message = activity.getString(android.R.string.dialog_alert_title);
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
