package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents the app hands to other apps and checks that some app can take them.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * An intent that opens a new mail to the given address.
     */
    public static Intent createIntent(String emailAddress) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
    }

    public static boolean canHandle(Intent intent, Context context) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
