/*
 * Conference kinds keyed by the codes -1 to 3, where -1 is UNKNOWN.
 */
package com.vc.data.enums;

public enum ConferenceType{
	UNKNOWN(-1), SYMMETRIC(0), ASYMMETRIC(1), ROLE(2), P2P(3);

	private int value;

	private ConferenceType(int value){
		this.value = value;
	}

	public static ConferenceType getType(int value){
		for(ConferenceType type : ConferenceType.values()){
			if(type.toInt() == value){
				return type;
			}
		}
		// Any other code, for example 4, also yields UNKNOWN.
		return UNKNOWN;
	}

	public int toInt(){
		return value;
	}
}
