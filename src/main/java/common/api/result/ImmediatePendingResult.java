/*
 * Pending result, tied to a GoogleApiClient, that holds a result given at construction and hands
 * it back in place of a failure result.
 */
package common.api.result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R> {
    public final R result;

    public ImmediatePendingResult(GoogleApiClient client, R result) {
        super(client);
        this.result = result;
    }

    @Override
    public final R createFailedResult(Status status) {
        // The status argument is ignored, so a failure for any status still yields the stored
        // result.
        return result;
    }
}
