/*
 * Contract through which ConfigurationParser passes a header row and a value row to a handler.
 */
package com.hp.rum.mobile.configuration;

public interface ParamHandler {
	public void handle(String[] headers, String[] values);
}
