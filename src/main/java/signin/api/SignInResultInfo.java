/*
 * Interface pairing a status code with a Bundle of extras.
 */
package signin.api;

import android.os.Bundle;

public interface SignInResultInfo {
    int getStatusCode();

    Bundle getExtras();
}
