/*
 * Maps one Member XML element with Simple XML. Name, Type and Gender may be absent, Age and Offset
 * must be present, and unknown child elements are ignored.
 */
package com.renletix.common.ui.custom;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Member",strict = false)
public class ChildMember {

    @Element(name="Name",required = false)

	public String firstName;
    @Element(name="Type",required = false)
	public Integer memberType;
    @Element(name="Gender",required = false)
    public String gender;
    @Element(name="Age")
    public Integer age;

    @Element(name="Offset")
    public Integer index;
	
}
