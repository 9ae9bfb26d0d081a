/*
 * Decodes group-conference subtypes from their ordinals and reads the current subtype from the JNI
 * manager.
 */
package com.vc.data.enums;

import com.vc.app.App;

public enum GroupConferenceSubType{
	GCST_FULL,
	GCST_ALL_TO_OWNER,
	GCST_PENDING_ALL_TO_OWNER,
	GCST_ROLE;

	private static final boolean PRINT_LOG = false;
	private static final String TAG = GroupConferenceSubType.class.getSimpleName();

	public static GroupConferenceSubType getType(int value){
		GroupConferenceSubType type = null;
		// Codes outside 0 to 3 give null rather than a default.
		if(value >= 0 && value < GroupConferenceSubType.values().length){
			type = GroupConferenceSubType.values()[value];
		}
		return type;
	}

	public static GroupConferenceSubType getCurrentType(){
		// Reads the code from the JNI manager each time this is called.
		int value = App.getManagers().getAppLogic().getJniManager().GetConferenceSubType();
		return getType(value);
	}

}
