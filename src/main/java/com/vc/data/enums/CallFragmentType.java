/*
 * Identifies call-screen views; the values carry no codes beyond their ordinals.
 */
package com.vc.data.enums;

public enum CallFragmentType{
	PLACE_CALL,
	RECEIVE_CALL,
	CONFERENCE_GL_VIEW,
	CHAT_SELECT,
	CHAT_MSGS,
	USERS_GRID,
	USERS_ADD_LIST
}
