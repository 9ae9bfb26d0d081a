package api.client;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ResultTask extends ResultBase {
    public final ApiClient callback;
    public final Bundle extras;
    public final int statusCode;

    public abstract boolean isReady();

    public abstract void onComplete(ConnectionResult connectionResult);

    public ResultTask(ApiClient apiClient, int i, Bundle bundle) {
        super(apiClient, Boolean.TRUE);
        this.callback = apiClient;
        this.statusCode = i;
        this.extras = bundle;
    }

    /**
     * With statusCode 0 nothing happens if isReady() holds; otherwise state 1 is set and code 8 is
     * reported. A nonzero code sets state 1 and is reported with the extras' "pendingIntent", or
     * null.
     */
    @Override // api.client.ResultBase
    public final void a() {
        int i = this.statusCode;
        if (i == 0) {
            if (isReady()) {
                return;
            }
            this.callback.setConnectionState(1, null);
            onComplete(new ConnectionResult(8, null));
            return;
        }
        this.callback.setConnectionState(1, null);
        Bundle bundle = this.extras;
        onComplete(new ConnectionResult(this.statusCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    @Override // api.client.ResultBase
    public final void b() {
    }
}
