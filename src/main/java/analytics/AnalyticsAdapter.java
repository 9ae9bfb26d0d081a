/*
 * Adapts one zzef instance to the zzil interface. Each query builds a fresh zzbz holder and passes
 * it, with the handler, inside a task given to handler.zzV, then reads the holder with a limit.
 * Setters hand a task to handler.zzV and return without a result. Tasks and the fallback in zzb
 * share state kept on the handler, such as the counter zzg. zzm, zzo and zza bypass tasks and call
 * the handler directly.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzco;
import analyticsclient.HandlerTask;
import analyticsclient.LogEventTask;
import analyticsclient.SessionQueryTask;
import analyticsclient.StringQueryTask;
import analyticsclient.UserIdTask;

/**
 * Exposes the measurement client (zzef) as the measurement API (zzil). Queries post a task and
 * block the calling thread until an answer or a timeout. Setters post a task and return at once.
 */
public final class AnalyticsAdapter implements zzil {
    /**
     * The single client that every method posts to or calls. It is public, so other code can reach
     * the same instance.
     */
    public final zzef handler;

    public AnalyticsAdapter(zzef handler) {
        this.handler = handler;
    }

    @Override
    public final long zzb() {
        zzef handler = this.handler;
        zzbz result = new zzbz();
        handler.zzV(new HandlerTask(handler, result, 2));
        // The holder is read with a limit of 500 and the answer is cast to Long. A null answer
        // takes the local branch below.
        Long id = (Long) zzbz.zzf(result.zzb(500L), Long.class);
        long generatedId;
        if (id == null) {
            // No answer in time: fall back to a locally generated id
            long nanoTime = System.nanoTime();
            // Throws NullPointerException when handler.zza is null, before any id is generated.
            Objects.requireNonNull(handler.zza);
            long seed = nanoTime ^ System.currentTimeMillis();
            // The handler's counter is incremented before it is added, so two fallbacks with the
            // same seed still differ. With zzg at 4 and nextLong returning 10, the id is 15 and
            // zzg is left at 5. The sum wraps on long overflow.
            generatedId = new Random(seed).nextLong() + ++handler.zzg;
        } else {
            generatedId = id;
        }
        return generatedId;
    }

    @Override
    public final List zzm(String origin, String regex) {
        return this.handler.zzq(origin, regex);
    }

    @Override
    public final String zzh() {
        zzef handler = this.handler;
        zzbz result = new zzbz();
        handler.zzV(new SessionQueryTask(handler, result, 0));
        // Differs from getCurrentScreenName only in the index 0 given to SessionQueryTask and in
        // this shorter limit of 50.
        return result.zzd(50L);
    }

    @Override
    public final String getCurrentScreenName() {
        zzef handler = this.handler;
        zzbz result = new zzbz();
        handler.zzV(new SessionQueryTask(handler, result, 1));
        return result.zzd(500L);
    }

    @Override
    public final Map zzo(String origin, String regex, boolean includeInternal) {
        return this.handler.zzr(origin, regex, includeInternal);
    }

    @Override
    public final String getSessionId() {
        zzef handler = this.handler;
        zzbz result = new zzbz();
        // getSessionId and getCachedAppInstanceId build the same StringQueryTask and differ only
        // in its index: 1 here and 0 there.
        handler.zzV(new StringQueryTask(handler, result, 1));
        return result.zzd(500L);
    }

    @Override
    public final String getCachedAppInstanceId() {
        zzef handler = this.handler;
        zzbz result = new zzbz();
        handler.zzV(new StringQueryTask(handler, result, 0));
        return result.zzd(500L);
    }

    @Override
    public final void zzv(Bundle parameters) {
        zzef handler = this.handler;
        // HandlerTask serves three calls, told apart by its last argument: 2 for the zzb query, 0
        // for this Bundle and 1 for the collection setting.
        handler.zzV(new HandlerTask(handler, parameters, 0));
    }

    @Override
    public final void zzq(String origin, String name, Bundle bundle) {
        zzef handler = this.handler;
        handler.zzV(new zzco(handler, origin, name, bundle));
    }

    @Override
    public final void setUserId(String userId) {
        zzef handler = this.handler;
        handler.zzV(new UserIdTask(handler, userId, 0));
    }

    @Override
    public final void zzs(String eventName, String screenName, Bundle bundle) {
        zzef handler = this.handler;
        // The final true is fixed for every event sent through this method.
        handler.zzV(new LogEventTask(handler, eventName, screenName, bundle, true));
    }

    @Override
    public final void setAnalyticsCollectionEnabled(String enabled) {
        zzef handler = this.handler;
        handler.zzV(new HandlerTask(handler, enabled, 1));
    }

    @Override
    public final int zza(String origin) {
        return this.handler.zza(origin);
    }
}
