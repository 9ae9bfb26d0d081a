/*
 * Abstract binder base for the advertising ID service; it adds only the TRANSACTION_NONE constant,
 * set to 0.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int TRANSACTION_NONE;

    static {
        TRANSACTION_NONE = 0;
    }
}
