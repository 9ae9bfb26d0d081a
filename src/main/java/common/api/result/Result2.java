/*
 * Contract for any result that reports its outcome as a Play services Status.
 */
package common.api.result;

import com.google.android.gms.common.api.Status;

public interface Result2 {
    Status getStatus();
}
