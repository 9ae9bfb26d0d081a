/*
 * Subclass of the Play services SmsRetrieverClient that only forwards its Activity or Context
 * constructor.
 */
package app.sms;

import android.app.Activity;
import android.content.Context;

public final class SmsRetrieverClient extends com.google.android.gms.auth.api.phone.SmsRetrieverClient {
    public SmsRetrieverClient(Activity activity) {
        super(activity);
    }

    public SmsRetrieverClient(Context context) {
        super(context);
    }
}
