/*
 * Starts an AsyncTask with plain execute on API levels up to HONEYCOMB_MR1, and on the shared
 * thread pool otherwise so tasks run in parallel.
 */
package com.renletix.common.util;

import android.os.AsyncTask;
import android.os.Build;

public abstract class ConcurrentAsyncTask {

	public static void execute(AsyncTask<Object, Object, Object> as, Object... params) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1) {
			as.execute(params);
		} else {
			as.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		}
	}

}
