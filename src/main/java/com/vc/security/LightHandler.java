/*
 * Forwards posts and removals to a Handler bound to the constructing thread's Looper, so that
 * thread must have a Looper. getSafeHandler(true) returns a fresh no-op handler instead of this
 * one.
 */
package com.vc.security;

import android.os.Handler;

import com.vc.interfaces.ILightHandler;

public class LightHandler implements ILightHandler{
	private final Handler mAppHandler;
	
	public LightHandler() {
		mAppHandler = new Handler();
	}
	
	@Override
	public void post(Runnable run) {
		mAppHandler.post(run);
	}
	
	@Override
	public void removeCallbacks(Runnable run) {
		mAppHandler.removeCallbacks(run);
	}
	
	@Override
	public void postDelayed(Runnable run, long delayMillis) {
		mAppHandler.postDelayed(run, delayMillis);
	}

	public ILightHandler getSafeHandler(boolean isSecure) {
		return isSecure ? new LightHandlerFake() : this;
	}
}
