/*
 * Result converter that discards every result and returns null, so a task completed through it
 * carries no value.
 */
package api.client;

import com.google.android.gms.common.internal.PendingResultUtil.ResultConverter;
import com.google.android.gms.common.api.Result;

public final class NullCallbackFactory implements ResultConverter {
  @Override
  public final Object convert(Result result) {
    return null;
  }
}
