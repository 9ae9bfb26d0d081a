/*
 * Immutable description of a conference type with its peer limit and public-role limit, plus a
 * text form of the two computed once at construction.
 */
package com.vc.data;

import com.vc.data.enums.ConferenceType;

public final class ConferenceProperties {

	public final ConferenceType type;
	public final int maxPeerCount;
	public final int maxRolePublic;
	public final String peerLimitsStr;
	
	public ConferenceProperties(ConferenceType type, final int maxPeerCount, final int maxRolePublic) {
		super();
		this.type = type;
		this.maxPeerCount = maxPeerCount;
		this.maxRolePublic = maxRolePublic;
		// Must come after both limits are assigned, since the string is built from them.
		peerLimitsStr = getPeerLimitStr();
	}
	
	public ConferenceProperties(ConferenceType type, final int limit) {
		super();
		this.type = type;
		this.maxPeerCount = limit;
		// One public role whenever the limit is positive: limit 4 gives "1x4", while limit 0 gives
		// "0x0" and noPeerAllowed() returns true.
		this.maxRolePublic = (limit > 0) ? 1 : 0;
		peerLimitsStr = getPeerLimitStr();
	}

	private String getPeerLimitStr() {
		return maxRolePublic + "x" + maxPeerCount;
	}

	public boolean noPeerAllowed() {
		return maxPeerCount == 0 && maxRolePublic == 0;
	}

	@Override
	public String toString() {
		return "ConferenceProperties [type=" + type + ", maxPeerCount=" + maxPeerCount + ", maxRolePublic="
				+ maxRolePublic + ", peerLimitsStr=" + peerLimitsStr + "]";
	}

}
