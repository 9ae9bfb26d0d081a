/*
 * Turns a status code and optional extras into a ConnectionResult for a client. On status 0 the
 * subclass's zzd() gets the first chance to handle the result. Every other outcome calls the
 * client's zzp(1, null) and passes a ConnectionResult to zzb.
 */
package api.client;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

public abstract class ResultTask extends zzc {
    public final BaseGmsClient callback;
    public final Bundle extras;
    public final int statusCode;

    public abstract boolean zzd();

    public abstract void zzb(ConnectionResult connectionResult);

    public ResultTask(BaseGmsClient apiClient, int i, Bundle bundle) {
        super(apiClient, Boolean.TRUE);
        this.callback = apiClient;
        this.statusCode = i;
        this.extras = bundle;
    }

    @Override // com.google.android.gms.common.internal.zzc
    public final void zza(Object o) {
        int i = this.statusCode;
        if (i == 0) {
            if (zzd()) {
                return;
            }
            // A false zzd() becomes a ConnectionResult with code 8 and no PendingIntent.
            this.callback.zzp(1, null);
            zzb(new ConnectionResult(8, null));
            return;
        }
        this.callback.zzp(1, null);
        Bundle bundle = this.extras;
        // Any non-zero status is passed on unchanged, with the PendingIntent stored under
        // "pendingIntent" in the extras, or null when there are no extras.
        zzb(new ConnectionResult(this.statusCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    @Override // com.google.android.gms.common.internal.zzc
    public final void zzc() {
    }
}
