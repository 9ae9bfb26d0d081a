/*
 * An IAccountAccessor binder stub whose zzb and equals overrides both throw a NullPointerException
 * instead of returning; NO_ID is zero.
 */
package api.client;

import android.accounts.Account;

import com.google.android.gms.common.internal.IAccountAccessor;

public final class NullAccountAccessor extends IAccountAccessor.Stub {

    public static final int NO_ID = 0;

    @Override
    public final Account zzb() {
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        throw null;
    }
}
