/*
 * Shared string constants for peer ids: the domain separator and call-id prefixes such as "#tel:".
 */
package com.vc.data.contacts;

public class InternalContact {
	public static final String DOMAIN_SEPARATOR = "@";
	public static final String CALL_ID_PREFIX = "#";
	public static final String CALL_ID_PREFIX_FB = CALL_ID_PREFIX + "fb:";
	public static final String CALL_ID_PREFIX_TEL = CALL_ID_PREFIX + "tel:";
}
