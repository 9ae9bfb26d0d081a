/*
 * Maps a <Data> XML element onto read-only fields through the Simple XML framework, which fills
 * the private fields directly; no code here sets them.
 */
package com.renletix.common.xml.objectmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, unknown child elements are skipped, and any field whose element is absent
 * stays null.
 */
@Root(name = "Data", strict = false)
public class DeepLinkData 
{
	@Element(name = "Code", required = false)
	private String mCode;
	
	@Element(name = "Id", required = false)
	private String mId;
	
	@Element(name = "Pass", required = false)
	private String mPass;

	@Element(name = "SourceApp", required = false)
	private String mSourceApp;
	
	@Element(name = "TargetTab", required = false)
	private String mTargetTab;

	public String getCode() {
		return mCode;
	}

	public String getId() {
		return mId;
	}

	public String getPass() {
		return mPass;
	}

	public String getTargetTab() {
		return mTargetTab;
	}

	public String getSourceApp() {
		return mSourceApp;
	}
}
