/*
 * Holds the Member elements read inline under a Members root. Members are looked up by id through
 * indexMap, which gives a position in that list.
 */
package com.renletix.common.ui.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Members",strict = false)
public class ChildMemberList
{
	
	@ElementList(inline=true)
	private List<ChildMember> familyMemberList;
	private Map<String, Integer> indexMap=new HashMap<String, Integer>();

	public List<ChildMember> getList() {
		return familyMemberList;
	}

    public ChildMember getMember(String fmid) {

		// An id missing from indexMap gives null, and unboxing it for get throws
		// NullPointerException.
		return familyMemberList.get(getIndex(fmid));
	}


	private Integer getIndex(String fmid) {
		return indexMap.get(fmid);
	}

}
