/*
 * Call-history kinds keyed by sparse integer codes, with 100 following 4.
 */
package com.vc.data.enums;

public enum CallTypes{
	UNKNOWN(0), DEFAULT_MISSED_CALL(1), DEFAULT_ACCOMPLISHED_CALL(2), DEFAULT_INCOMING_CALL(3), DEFAULT_OUTGOING_CALL(4), FACEBOOK_INCOMING(100);

	private int value;

	private CallTypes(int value){
		this.value = value;
	}

	public int toInt(){
		return value;
	}

	public static CallTypes getType(int value){
		for(CallTypes type : CallTypes.values()){
			if(type.toInt() == value){
				return type;
			}
		}
		// Codes with no match, for example 5, decode to UNKNOWN.
		return UNKNOWN;
	}
}
