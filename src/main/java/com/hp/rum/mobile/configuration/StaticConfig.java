/*
 * Holds a publicly writable static configuration string and one string constant, shared across the
 * whole process.
 */
package com.hp.rum.mobile.configuration;

public class StaticConfig {
	public static String config;
	public static final String zKuku = "adsd";
}
