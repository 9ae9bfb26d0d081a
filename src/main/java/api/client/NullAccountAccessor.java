package api.client;

import android.accounts.Account;

public final class NullAccountAccessor extends IAccountAccessor.Stub {

    public static final int NO_ID = 0;

    @Override
    public final Account getAccount() {
        // Both methods throw NullPointerException; every call fails.
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        throw null;
    }
}
