/*
 * An immutable pair of a request code and an optional Bundle. The no-argument constructor gives
 * code 0 with null extras, and the one-argument constructor gives null extras.
 */
package app.navigation.result;

import android.os.Bundle;

public final class NavResult {

    public final int requestCode;

    /**
     * is the object's data.
     */
    public final Bundle extras;

    public NavResult(int requestCode, Bundle extras) {
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public NavResult() {
        this(0, null);
    }

    public NavResult(int requestCode) {
        this(requestCode, null);
    }

}
