/*
 * Immutable EventBus message carrying one int initialization result.
 */
package com.renletix.obnetec;

public class EventInitStateUpdated {
	private final int result;
	
	public EventInitStateUpdated(int res){
		result = res;
	}

	public int getResult() {
		return result;
	}
}
