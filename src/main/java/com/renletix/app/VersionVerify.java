/*
 * Maps an XML document with root element xmlResponse onto four string fields through Simple XML
 * annotations. Every element is optional, so an element absent from the document leaves its field
 * at the default. A document that lacks all four elements therefore reads as status INVALID with
 * error code 999. The four static strings are ready-made sample documents, one for each status
 * value: INVALID, UPDATE, WARNING and VALID.
 */
package com.renletix.app;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "xmlResponse")
public class VersionVerify {

	public static String DemoStringInvalid = "<xmlResponse>" +
			"<error_code>999</error_code>" +
			"<status>INVALID</status>" +
			"<updateUrl>https://market.android.com/details?id=com.renletix.obnetec</updateUrl>" +
			"<message>לקוח נכבד, שיפרנו ושידרגנו את האפליקציה, אנא שדרג את האפליקציה שברשותך</message>" +
			"</xmlResponse>";
	public static String DemoStringUpdate = "<xmlResponse>" +
			"<error_code></error_code>" +
			"<status>UPDATE</status>" +
			"<updateUrl>https://market.android.com/details?id=com.renletix.obnetec</updateUrl>" +
			"<message>לקוח נכבד, שיפרנו ושידרגנו את האפליקציה, אנא שדרג את האפליקציה שברשותך</message>" +
			"</xmlResponse>";
	public static String DemoStringWarning = "<xmlResponse>" +
			"<error_code></error_code>" +
			"<status>WARNING</status>" +
			"<updateUrl>https://market.android.com/details?id=com.renletix.obnetec</updateUrl>" +
			"<message>לקוח נכבד, שיפרנו ושידרגנו את האפליקציה, אנא שדרג את האפליקציה שברשותך</message>" +
			"</xmlResponse>";
	public static String DemoStringVALID = "<xmlResponse>" +
			"<error_code></error_code>" +
			"<status>VALID</status>" +
			"<updateUrl>https://market.android.com/details?id=com.renletix.obnetec</updateUrl>" +
			"<message>לקוח נכבד, שיפרנו ושידרגנו את האפליקציה, אנא שדרג את האפליקציה שברשותך</message>" +
			"</xmlResponse>";
	/**
	 * The defaults matter because `required = false` lets parsing succeed without the element; a
	 * response missing status is read as INVALID.
	 */
	@Element(name = "error_code", required = false)
    public String error_code = "999";
	@Element(name = "status", required = false)
    public String status = "INVALID";
	@Element(name = "updateUrl", required = false)
    public String updateUrl = "";
	@Element(name = "message", required = false)
    public String message = "";

}
