/*
 * Accepts every runnable and drops it: posted or delayed tasks never run, and removal has nothing
 * to remove.
 */
package com.vc.security;

import com.vc.interfaces.ILightHandler;

public class LightHandlerFake implements ILightHandler {	
	
	@Override
	public void post(Runnable run) {
		//Nothing
	}
	
	@Override
	public void removeCallbacks(Runnable run) {
		//Nothing
	}
	
	@Override
	public void postDelayed(Runnable run, long delayMillis) {
		//Nothing
	}
}
