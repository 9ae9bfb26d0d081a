/*
 * One callback passing a listener an int result code and a Bundle.
 */
package app.callback;

import android.os.Bundle;

public interface OnResultListener {
    public void onResult(int resultCode, Bundle resultData);
}
