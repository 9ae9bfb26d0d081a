/*
 * Maps a video-display preference to and from the integer codes 0 to 3.
 */
package com.vc.data.enums;

public enum AllowShowVideoTypes{
	REMEMBER(0), ALWAYS(1), TRUECONF_USERS(2), NEVER(3);

	private int value;

	private AllowShowVideoTypes(int value){
		this.value = value;
	}

	public int toInt(){
		return value;
	}

	public static AllowShowVideoTypes getType(int value){
		for(AllowShowVideoTypes ast : AllowShowVideoTypes.values()){
			if(ast.toInt() == value){
				return ast;
			}
		}
		// Any code outside 0 to 3 falls back to REMEMBER.
		return REMEMBER;
	}
}
