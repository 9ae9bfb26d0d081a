/*
 * Callback that receives a finished result of type R through onResult.
 */
package common.api.result;

public interface ResultCallback<R extends Result2> {
    void onResult(R result);
}
